/*
 * Names the one private preferences file that every screen, the boot receiver and the tests read
 * and write, and the keys they share in it.
 */
package com.britetro.plustv.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file and its keys. */
public final class Prefs {
  /** Overrides the server_url string resource. */
  public static final String SERVER_URL = "server_url";

  public static final String USERNAME = "username";

  public static final String PASSWORD = "password";

  /** Guards the password settings; absent counts as empty. */
  public static final String SETTINGS_PASSWORD = "settings_password";

  public static final String RUN_ON_START = "run_on_start";

  public static SharedPreferences get(Context context) {
    // Every call opens the same named file, so a value written through one context is seen through
    // any other.
    return context.getSharedPreferences("plustv", Context.MODE_PRIVATE);
  }
}
