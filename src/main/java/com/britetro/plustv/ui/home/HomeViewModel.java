/*
 * Backs the home layout. Its logged-in flag comes from the account status, and loadLatest fills
 * two TitleAdapters from the server. Each menu handler either starts the section screen, opens the
 * settings dialog or finishes the activity. The section screen gets the home's own extras, so the
 * account travels on as JSON without being serialized again.
 */
package com.britetro.plustv.ui.home;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;

import com.britetro.plustv.data.TvApi;
import com.britetro.plustv.model.account.UserInfo;
import com.britetro.plustv.model.vod.MovieInfo;
import com.britetro.plustv.ui.TitleAdapter;
import com.britetro.plustv.ui.section.SectionActivity;
import com.britetro.plustv.ui.settings.dialogs.password.PasswordSettingsDialog;

/** One account's home: logged in or not, its latest titles, and where each menu entry leads. */
public class HomeViewModel {
  public final TitleAdapter latestMovies = new TitleAdapter();

  public final TitleAdapter latestSeries = new TitleAdapter();

  private final Activity activity;

  private final UserInfo account;

  private final ObservableBoolean loggedIn;

  public HomeViewModel(Activity activity, UserInfo account) {
    this.activity = activity;
    this.account = account;
    // Only status 1 counts as logged in; a null or any other status gives false, with no unboxing.
    loggedIn = new ObservableBoolean(Integer.valueOf(1).equals(account.getStatus()));
  }

  public ObservableBoolean getLoggedIn() {
    return loggedIn;
  }

  public void loadLatest() {
    // Errors are ignored: a failed load passes null, which leaves the adapter's rows unchanged.
    // Passing false for kids leaves the kids filter out of the query.
    TvApi.movies(account, false,
        (movies, error) -> latestMovies.show(movies, MovieInfo::getTitle));
    TvApi.series(account, false,
        (series, error) -> latestSeries.show(series, entry -> entry.getInfo().getTitle()));
  }

  public void onLiveClick() {
    openSection(SectionActivity.LIVE, false);
  }

  public void onMoviesClick() {
    openSection(SectionActivity.MOVIES, false);
  }

  public void onSeriesClick() {
    openSection(SectionActivity.SERIES, false);
  }

  /**
   * The kids entries reuse the movie and series kinds with kids set to true, which the section
   * turns into kids=1 in the query.
   */
  public void onMoviesKidsClick() {
    openSection(SectionActivity.MOVIES, true);
  }

  public void onSeriesKidsClick() {
    openSection(SectionActivity.SERIES, true);
  }

  public void onSettingsClick() {
    new PasswordSettingsDialog(activity).show();
  }

  public void onExitClick() {
    activity.finish();
  }

  private void openSection(String kind, boolean kids) {
    // The home's extras carry the account on to the section.
    activity.startActivity(new Intent(activity, SectionActivity.class)
        .putExtras(activity.getIntent())
        .putExtra(SectionActivity.EXTRA_KIND, kind)
        .putExtra(SectionActivity.EXTRA_KIDS, kids));
  }
}
