/*
 * When the run-on-start choice saved by the settings dialog is true, starts the login screen; an
 * absent key counts as false, so nothing opens.
 */
package com.britetro.plustv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.ui.intro.IntroActivity;

/** At boot, opens the login screen when run-on-start is chosen. */
public class BootReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (Prefs.get(context).getBoolean(Prefs.RUN_ON_START, false)) {
      // A receiver's context is not an activity, so the new-task flag is needed to start one from
      // it.
      context.startActivity(
          new Intent(context, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
