/*
 * Holds typed references to the views of the home screen layout and the HomeViewModel they are
 * bound to, as the abstract base that HomeBindingImpl fills in. The constructor receives every
 * mapped view in a fixed positional order. It keeps only the menu rows, the content layout, the
 * account text and the two latest-movies and latest-series lists as public fields, and passes the
 * observed-field count on to ViewDataBinding.
 */
package com.britetro.plustv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.plustv.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  public final TextView accountValidText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout menuExitLayout;

  public final LinearLayout menuLiveLayout;

  public final LinearLayout menuMoviesKidsLayout;

  public final LinearLayout menuMoviesLayout;

  public final LinearLayout menuSeriesKidsLayout;

  public final LinearLayout menuSeriesLayout;

  public final LinearLayout menuSettingsLayout;

  public final RecyclerView rvLatestMovies;

  public final RecyclerView rvLatestSeries;

  /**
   * Set through HomeBindingImpl.setViewModel and read both during binding and at click time; while
   * it is null every menu click is ignored and the screen shows the account layout instead of the
   * content.
   */
  protected HomeViewModel mViewModel;

  /**
   * HomeBindingImpl fills these parameters by position from its bindings array, so their order
   * must match its casts; the menu rows arrive here as live, movies, series, movies-kids,
   * series-kids, settings, exit, which differs from the field order above.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValidText, ImageView backgroundImage, ConstraintLayout contentLayout,
      FrameLayout frameLayout, ImageView iconExit, ImageView iconLive, ImageView iconMovies,
      ImageView iconMoviesKids, ImageView iconSeries, ImageView iconSeriesKids,
      ImageView iconSettings, LinearLayout menuLiveLayout, LinearLayout menuMoviesLayout,
      LinearLayout menuSeriesLayout, LinearLayout menuMoviesKidsLayout,
      LinearLayout menuSeriesKidsLayout, LinearLayout menuSettingsLayout,
      LinearLayout menuExitLayout, ImageView logoImageview, ConstraintLayout menuLayout,
      RecyclerView rvLatestMovies, TextView rvLatestMoviesTextview, RecyclerView rvLatestSeries,
      TextView rvLatestSeriesTextview, TextView textExit, TextView textLive, TextView textMovies,
      TextView textMoviesKids, TextView textSeries, TextView textSeriesKids,
      TextView textSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValidText = accountValidText;
    this.contentLayout = contentLayout;
    this.menuExitLayout = menuExitLayout;
    this.menuLiveLayout = menuLiveLayout;
    this.menuMoviesKidsLayout = menuMoviesKidsLayout;
    this.menuMoviesLayout = menuMoviesLayout;
    this.menuSeriesKidsLayout = menuSeriesKidsLayout;
    this.menuSeriesLayout = menuSeriesLayout;
    this.menuSettingsLayout = menuSettingsLayout;
    this.rvLatestMovies = rvLatestMovies;
    this.rvLatestSeries = rvLatestSeries;
  }
}
