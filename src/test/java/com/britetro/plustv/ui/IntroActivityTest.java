/*
 * Robolectric tests of the login screen against the test server. They cover a good login, a
 * refusal and a connection failure, the remember boxes across restarts, and the boot receiver with
 * and without run-on-start. Login answers arrive on the main looper, so each test waits for the
 * finish or the status text before checking.
 */
package com.britetro.plustv.ui;

import static com.britetro.plustv.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.britetro.plustv.R;
import com.britetro.plustv.ServerRule;
import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.ui.home.HomeActivity;
import com.britetro.plustv.ui.intro.IntroActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
  @Rule
  public ServerRule server = new ServerRule();

  private IntroActivity activity;

  private void start() {
    // Each call builds a new login screen and replaces the field, as a restart would, so the
    // screen reads preferences afresh.
    activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
  }

  private TextView view(int id) {
    return activity.findViewById(id);
  }

  private int visibility(int id) {
    return activity.findViewById(id).getVisibility();
  }

  private void login(String password) {
    view(R.id.username_input).setText("demo");
    view(R.id.password_input).setText(password);
    view(R.id.login_button).performClick();
  }

  @Test
  public void rightLoginOpensHomeWithTheAccount() throws Exception {
    start();
    login("demo123");
    // Checked before waiting: the answer is posted to the main looper, which has not run yet, so
    // the spinner still shows.
    assertEquals(View.GONE, visibility(R.id.content_layout));
    assertEquals(View.VISIBLE, visibility(R.id.loading_progress));
    await(activity::isFinishing);
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // The account crossed as JSON in the intent, and the expire value shows it came through
    // intact.
    assertEquals("2099-12-31", HomeActivity.account(home).getExpire());
  }

  @Test
  public void refusedOrFailedLoginShowsWhyOnTheForm() throws Exception {
    start();
    login("wrong");
    await(() -> view(R.id.status_text).length() > 0);
    assertEquals("Wrong username or password", view(R.id.status_text).getText().toString());
    assertEquals(View.VISIBLE, visibility(R.id.content_layout));
    assertEquals(View.GONE, visibility(R.id.loading_progress));
    // With the server stopped the request throws, so the null-account path shows the connection
    // error.
    server.server.stop();
    login("demo123");
    await(() -> view(R.id.status_text).length() > 0);
    assertEquals(activity.getString(R.string.connection_error),
        view(R.id.status_text).getText().toString());
  }

  @Test
  public void rememberedValuesFillTheNextStartAndAnUntickedBoxForgets() throws Exception {
    start();
    ((CheckBox) view(R.id.remember_check_box)).setChecked(true);
    ((CheckBox) view(R.id.remember_password_check_box)).setChecked(true);
    login("demo123");
    await(activity::isFinishing);
    start();
    assertEquals("demo", view(R.id.username_input).getText().toString());
    assertEquals("demo123", view(R.id.password_input).getText().toString());
    assertTrue(((CheckBox) view(R.id.remember_check_box)).isChecked());
    CheckBox rememberPassword = (CheckBox) view(R.id.remember_password_check_box);
    assertTrue(rememberPassword.isChecked());
    // Unticking removes the stored password on the next successful login, while the username
    // stays.
    rememberPassword.setChecked(false);
    login("demo123");
    await(activity::isFinishing);
    start();
    assertEquals("demo", view(R.id.username_input).getText().toString());
    assertEquals("", view(R.id.password_input).getText().toString());
  }

  /** Runs the receiver that the manifest names for boot completed, as the system does. */
  private static void boot(Application app) throws Exception {
    Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
    // The first receiver the manifest registers for boot completed is created by reflection and
    // called directly, so the test also checks the manifest entry.
    String receiver =
        app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name;
    ((BroadcastReceiver) Class.forName(receiver).getConstructor().newInstance())
        .onReceive(app, boot);
  }

  @Test
  public void bootStartsTheLoginOnlyWithRunOnStart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    boot(app);
    // With no stored choice nothing starts; after true is stored, the login screen starts.
    assertNull(shadowOf(app).getNextStartedActivity());
    Prefs.get(app).edit().putBoolean(Prefs.RUN_ON_START, true).commit();
    boot(app);
    assertEquals(IntroActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
