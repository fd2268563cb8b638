/*
 * Wires the home screen to HomeViewModel: it maps the inflated views into slots, attaches seven
 * menu click listeners and switches between the content and account layouts from the view model's
 * loggedIn flag. invalidateAll, setViewModel and the loggedIn observer each record a change as a
 * bit in dirtyFlags and then request a rebind. executeBindings later takes and clears those bits
 * under a lock and applies only the view updates they select. Menu clicks go through ClickCallback
 * objects that carry a source id back into onCallbackClick, which calls the matching view model
 * method.
 */
package com.britetro.plustv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetro.plustv.R;
import com.britetro.plustv.generated.callback.ClickCallback;
import com.britetro.plustv.ui.home.HomeViewModel;

public class HomeBindingImpl extends HomeBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id fill slots 10 to 32 of the bindings array; slots 0 to 9, not in this
    // table, hold the root layout, the content layout, the seven menu rows and the account layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 10);
    sViewsWithIds.put(R.id.background_image, 11);
    sViewsWithIds.put(R.id.rv_latest_movies_textview, 12);
    sViewsWithIds.put(R.id.rv_latest_movies, 13);
    sViewsWithIds.put(R.id.rv_latest_series_textview, 14);
    sViewsWithIds.put(R.id.rv_latest_series, 15);
    sViewsWithIds.put(R.id.menu_layout, 16);
    sViewsWithIds.put(R.id.logo_imageView, 17);
    sViewsWithIds.put(R.id.icon_live, 18);
    sViewsWithIds.put(R.id.text_live, 19);
    sViewsWithIds.put(R.id.icon_movies, 20);
    sViewsWithIds.put(R.id.text_movies, 21);
    sViewsWithIds.put(R.id.icon_series, 22);
    sViewsWithIds.put(R.id.text_series, 23);
    sViewsWithIds.put(R.id.icon_movies_kids, 24);
    sViewsWithIds.put(R.id.text_movies_kids, 25);
    sViewsWithIds.put(R.id.icon_series_kids, 26);
    sViewsWithIds.put(R.id.text_series_kids, 27);
    sViewsWithIds.put(R.id.icon_settings, 28);
    sViewsWithIds.put(R.id.text_settings, 29);
    sViewsWithIds.put(R.id.icon_exit, 30);
    sViewsWithIds.put(R.id.text_exit, 31);
    sViewsWithIds.put(R.id.account_valid, 32);
  }

  // views
  private final ConstraintLayout accountLayout;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mCallbackMenuSeries;

  private final View.OnClickListener mCallbackMenuSeriesKids;

  private final View.OnClickListener mCallbackMenuMoviesKids;

  private final View.OnClickListener mCallbackMenuLive;

  private final View.OnClickListener mCallbackMenuMovies;

  private final View.OnClickListener mCallbackMenuSettings;

  private final View.OnClickListener mCallbackMenuExit;

  /**
   * Pending-work bits: 0x1 means the loggedIn value changed, 0x2 means the view model was
   * replaced, and 0x4 is a full invalidation that also attaches the click listeners. The initial
   * all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public HomeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // 33 is the array size: the highest slot used, 32 for account_valid, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private HomeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 1 reserves one observed-field slot, used for the loggedIn ObservableBoolean; each cast
    // index must match the slot its view was mapped to, e.g. bindings[1] is the content layout and
    // bindings[8] the live menu row.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[32]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[29]
        );
    // Clears the tags these bound views carried from the layout, now that mapping has found them.
    this.contentLayout.setTag(null);
    this.menuLiveLayout.setTag(null);
    this.menuMoviesLayout.setTag(null);
    this.menuSeriesLayout.setTag(null);
    this.menuMoviesKidsLayout.setTag(null);
    this.menuSeriesKidsLayout.setTag(null);
    this.menuSettingsLayout.setTag(null);
    this.menuExitLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.accountLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.accountLayout.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // listeners
    mCallbackMenuExit = new ClickCallback(this, 6);
    mCallbackMenuSeriesKids = new ClickCallback(this, 4);
    mCallbackMenuMoviesKids = new ClickCallback(this, 2);
    mCallbackMenuLive = new ClickCallback(this, 7);
    mCallbackMenuMovies = new ClickCallback(this, 5);
    mCallbackMenuSettings = new ClickCallback(this, 3);
    mCallbackMenuSeries = new ClickCallback(this, 1);
    // Schedules the first binding pass with only 0x4 set, which attaches the listeners and
    // computes visibility.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any change bit is waiting for executeBindings.
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int absoluteFieldId) {
    // Local field 0 is the loggedIn observable registered in executeBindings; any other id is not
    // tracked and reports no change.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoggedIn((ObservableBoolean) object, absoluteFieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Take and clear the bits in one locked step, so a change that arrives during this pass sets
    // fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean viewModelLoggedIn = null;
    HomeViewModel viewModel = mViewModel;
    int contentLayoutVisibility = 0;
    int accountLayoutVisibility = 0;
    boolean viewModelLoggedInBoolean = false;

    // Any of the three request bits recomputes visibility; after setViewModel only 0x2 is set, so
    // visibility is refreshed but the listeners are not attached again.
    if ((dirtyFlags & 0x7L) != 0) {
      // localize variables for thread safety
      if (viewModel != null) {
        viewModelLoggedIn = viewModel.getLoggedIn();
      }
      // Moves the slot-0 observer onto the current view model's observable and drops the old one
      // when the view model changes or becomes null, so later set calls on the flag reach
      // onFieldChange.
      updateRegistration(0, viewModelLoggedIn);

      // A null view model or a null observable counts as logged out; for example, before
      // setViewModel the account layout is shown.
      viewModelLoggedInBoolean = viewModelLoggedIn != null ? viewModelLoggedIn.get() : false;
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelLoggedInBoolean) {
            dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
      }
      // Exactly one of the two layouts is shown. Logged in: content VISIBLE and account GONE.
      // Logged out: content GONE and account VISIBLE.
      contentLayoutVisibility = viewModelLoggedInBoolean ? View.VISIBLE : View.GONE;
      accountLayoutVisibility = viewModelLoggedInBoolean ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.contentLayout.setVisibility(contentLayoutVisibility);
      this.accountLayout.setVisibility(accountLayoutVisibility);
    }
    // Listeners are attached only on a full invalidation; a view model change needs no refresh
    // because each click reads mViewModel at the moment it happens.
    if ((dirtyFlags & 0x4L) != 0) {
      this.menuLiveLayout.setOnClickListener(mCallbackMenuLive);
      this.menuMoviesLayout.setOnClickListener(mCallbackMenuMovies);
      this.menuSeriesLayout.setOnClickListener(mCallbackMenuSeries);
      this.menuMoviesKidsLayout.setOnClickListener(mCallbackMenuMoviesKids);
      this.menuSeriesKidsLayout.setOnClickListener(mCallbackMenuSeriesKids);
      this.menuSettingsLayout.setOnClickListener(mCallbackMenuSettings);
      this.menuExitLayout.setOnClickListener(mCallbackMenuExit);
    }
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 1, the view model, is accepted; any other id returns false and leaves the
    // binding unchanged.
    if (1 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so earlier pending bits are replaced; 0x4 still falls inside the
      // 0x7 mask, so visibility is recomputed too.
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onChangeViewModelLoggedIn(final ObservableBoolean viewModelLoggedIn,
      final int fieldId) {
    // Property id 0 is the whole-value notification an ObservableBoolean sends from set; it marks
    // bit 0x1 and returns true so the base class requests a rebind.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(final HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    // Announces property 1 to observers of this binding, then schedules executeBindings to apply
    // bit 0x2.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onCallbackClick(final int sourceId, final View view) {
    // Source ids come from the ClickCallback objects built in the constructor: 1 series, 2 movies
    // kids, 3 settings, 4 series kids, 5 movies, 6 exit, 7 live; with a null view model the click
    // does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSeriesClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onMoviesKidsClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSettingsClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSeriesKidsClick();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onMoviesClick();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onExitClick();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onLiveClick();
        }
        break;
      }
    }
  }
}
