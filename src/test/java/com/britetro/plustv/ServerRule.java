/*
 * Test rule that starts a TvServer on a system-chosen port before each test, writes its base URL
 * to the app's preferences, and stops it afterwards. account fetches the login answer directly
 * over HTTP, and await pumps the main looper while background answers arrive.
 */
package com.britetro.plustv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.model.account.UserInfo;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubs.server.TvServer;

/** Starts the stand-in server on a free port and points the app at it. */
public class ServerRule extends ExternalResource {
  public TvServer server;

  @Override
  protected void before() throws Exception {
    server = new TvServer(0);
    // commit writes at once, before any activity reads the key, and the trailing slash lets TvApi
    // append "login".
    Prefs.get(RuntimeEnvironment.getApplication()).edit()
        .putString(Prefs.SERVER_URL, "http://localhost:" + server.port() + "/").commit();
  }

  @Override
  protected void after() {
    server.stop();
  }

  /** The demo account as the server's login hands it over, with the given status. */
  public UserInfo account(int status) throws Exception {
    UserInfo account = new Gson().fromJson(new InputStreamReader(new URL("http://localhost:"
        + server.port() + "/login?username=demo&password=demo123").openStream()), UserInfo.class);
    // Replaces the server's status so a test can build either a logged-in or a logged-out home.
    account.status = status;
    return account;
  }

  /** Runs the main looper until condition holds: server answers come from another thread. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; !condition.getAsBoolean(); i++) {
      // At most 1000 rounds of 10 ms each, about ten seconds, before the test fails.
      assertTrue("timed out", i < 1000);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }
}
