/*
 * Robolectric tests of the home screen against the test server. They build a HomeActivity from an
 * account whose status they choose, check which parts show, and read the latest lists and section
 * lists through their adapters. They also walk each menu entry into a SectionActivity and drive
 * the settings dialog to check what is stored. Lists load on a pool thread, so each list check
 * waits for a non-empty adapter before reading.
 */
package com.britetro.plustv.ui;

import static com.britetro.plustv.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.plustv.R;
import com.britetro.plustv.ServerRule;
import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.ui.home.HomeActivity;
import com.britetro.plustv.ui.section.SectionActivity;
import com.britetro.plustv.ui.settings.dialogs.password.PasswordSettingsDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  @Rule
  public ServerRule server = new ServerRule();

  /**
   * Each test starts from empty preferences, and the settings tests rely on that.
   */
  private final SharedPreferences prefs = Prefs.get(RuntimeEnvironment.getApplication());

  private HomeActivity home(int status) throws Exception {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
        HomeActivity.intent(RuntimeEnvironment.getApplication(), server.account(status)))
        .setup().get();
    // Runs the work posted during setup before the test looks at the views.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static int visibility(HomeActivity activity, int childId) {
    // The ids name children, so the check reads the visibility of their parent container.
    return ((View) activity.findViewById(childId).getParent()).getVisibility();
  }

  @Test
  public void loggedInShowsTheContentAndLoggedOutTheAccount() throws Exception {
    HomeActivity activity = home(1);
    // Status 1 shows the menu and hides the validity line; status 0 does the reverse.
    assertEquals(View.VISIBLE, visibility(activity, R.id.menu_layout));
    assertEquals(View.GONE, visibility(activity, R.id.account_valid));
    activity = home(0);
    assertEquals(View.GONE, visibility(activity, R.id.menu_layout));
    assertEquals(View.VISIBLE, visibility(activity, R.id.account_valid));
    assertEquals("Account valid until 2099-12-31",
        ((TextView) activity.findViewById(R.id.account_valid)).getText().toString());
  }

  @Test
  public void latestListsShowTheServersTitles() throws Exception {
    HomeActivity activity = home(1);
    RecyclerView movies = activity.findViewById(R.id.rv_latest_movies);
    RecyclerView series = activity.findViewById(R.id.rv_latest_series);
    // Both loads run in parallel, so the test waits until each adapter has rows.
    await(() -> movies.getAdapter().getItemCount() > 0 && series.getAdapter().getItemCount() > 0);
    assertEquals(List.of("Night Harbour", "The Little Dragon", "Robot Friends", "The Long Road"),
        titles(movies));
    assertEquals(List.of("Cold Case Files", "Space Cadets", "City Lights"), titles(series));
  }

  /** The texts that list's adapter shows. */
  private static List<String> titles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // A fresh holder per position binds row i without a layout pass; viewType 0 matches the
      // adapter's single row type.
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
      adapter.bindViewHolder(holder, i);
      titles.add(((TextView) holder.itemView).getText().toString());
    }
    return titles;
  }
  /** Clicks a menu entry and runs the section screen that it starts. */
  private static List<String> section(HomeActivity home, int entry) throws Exception {
    home.findViewById(entry).performClick();
    // The click only records the started intent, so the section is then built from that intent by
    // hand.
    Intent intent = shadowOf(home).getNextStartedActivity();
    SectionActivity section = Robolectric.buildActivity(SectionActivity.class, intent)
        .setup().get();
    // SectionActivity sets the list as its whole content, so the list is the content frame's first
    // child.
    RecyclerView list = (RecyclerView)
        ((ViewGroup) section.findViewById(android.R.id.content)).getChildAt(0);
    await(() -> list.getAdapter().getItemCount() > 0);
    return titles(list);
  }

  @Test
  public void menuOpensEachSectionAndExits() throws Exception {
    HomeActivity activity = home(1);
    List<String> guide = section(activity, R.id.menu_live);
    assertEquals(4, guide.size());
    // The first guide row must follow the start-dash-end, two spaces, title shape; on failure the
    // assertion message shows the row.
    assertTrue(guide.get(0), guide.get(0).matches("\\d{4}-.* \\d\\d:00:00 - .*:00:00  News"));
    assertEquals(4, section(activity, R.id.menu_movies).size());
    assertEquals(3, section(activity, R.id.menu_series).size());
    // The kids sections return only the filtered subsets, in the server's order.
    assertEquals(List.of("The Little Dragon", "Robot Friends"),
        section(activity, R.id.menu_movies_kids));
    assertEquals(List.of("Space Cadets"), section(activity, R.id.menu_series_kids));
    activity.findViewById(R.id.menu_exit).performClick();
    assertTrue(activity.isFinishing());
  }

  /**
   * Set by settings and read by field, so each helper call acts on the latest dialog.
   */
  private Dialog dialog;

  private TextView field(int id) {
    return dialog.findViewById(id);
  }

  /** Opens the dialog from the home's Settings entry and fills it in. */
  private void settings(String old, String password, String confirmation) throws Exception {
    // Each call builds a new home, so a second call opens a second dialog.
    home(1).findViewById(R.id.menu_settings).performClick();
    // Lets the dialog's show complete before ShadowDialog is asked for it.
    shadowOf(Looper.getMainLooper()).idle();
    dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof PasswordSettingsDialog && dialog.isShowing());
    field(R.id.old_password).setText(old);
    field(R.id.password).setText(password);
    field(R.id.confirm_password).setText(confirmation);
    ((CheckBox) field(R.id.runOnStart)).setChecked(true);
  }

  @Test
  public void wrongOldPasswordOrMismatchSetsAnErrorAndStoresNothing() throws Exception {
    prefs.edit().putString(Prefs.SETTINGS_PASSWORD, "1234").commit();
    // Stored 1234 with old 0000 fails the first check. The second call passes that check, but its
    // confirmation differs.
    settings("0000", "5678", "5678");
    field(R.id.save).performClick();
    assertNotNull(field(R.id.old_password).getError());
    assertTrue(dialog.isShowing());
    settings("1234", "5678", "8765");
    field(R.id.save).performClick();
    assertNotNull(field(R.id.confirm_password).getError());
    assertTrue(dialog.isShowing());
    assertEquals("1234", prefs.getString(Prefs.SETTINGS_PASSWORD, null));
    // Neither failed save wrote the box, so the key was never created.
    assertFalse(prefs.contains(Prefs.RUN_ON_START));
  }

  @Test
  public void rightSaveStoresAndClosesAndCancelStoresNothing() throws Exception {
    // With no stored password, an empty old field passes, and 5678 is saved with the box ticked.
    settings("", "5678", "5678");
    field(R.id.save).performClick();
    assertFalse(dialog.isShowing());
    // The second dialog checks against 5678. Unticking and then cancelling must leave both stored
    // values as the first save left them.
    settings("5678", "", "");
    assertTrue(((CheckBox) field(R.id.runOnStart)).isChecked());
    ((CheckBox) field(R.id.runOnStart)).setChecked(false);
    field(R.id.cancel).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("5678", prefs.getString(Prefs.SETTINGS_PASSWORD, null));
    assertTrue(prefs.getBoolean(Prefs.RUN_ON_START, false));
  }
}
