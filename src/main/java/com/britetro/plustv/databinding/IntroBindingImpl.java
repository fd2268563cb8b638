/*
 * Maps the login layout's views into the thirteen fields of IntroBinding and holds the view model,
 * without binding any expression to it. mapBindings fills an array by slot number, the private
 * constructor casts each slot into the parent's fields, and dirtyFlags records whether a rebind is
 * pending. Setting the view model or invalidating marks the flags and requests a rebind, and
 * executeBindings only clears them again.
 */
package com.britetro.plustv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.plustv.R;
import com.britetro.plustv.ui.intro.IntroViewModel;

/** Login screen binding. Nothing is bound to the view model: it maps the views and keeps it. */
public class IntroBindingImpl extends IntroBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the indexes the private constructor reads. The count of 13
    // passed to mapBindings is one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by tag; slots 1 to 12 are mapped by id.
    sViewsWithIds.put(R.id.logo_img, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.username_input, 6);
    sViewsWithIds.put(R.id.password_input, 7);
    sViewsWithIds.put(R.id.remember_check_box, 8);
    sViewsWithIds.put(R.id.remember_password_check_box, 9);
    sViewsWithIds.put(R.id.login_button, 10);
    sViewsWithIds.put(R.id.status_text, 11);
    sViewsWithIds.put(R.id.loading_progress, 12);
  }

  // views
  private final ConstraintLayout rootLayout;

  /** 0x1: the view model was replaced; 0x2: a full invalidation. */
  private long dirtyFlags = -1L;

  public IntroBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * The super arguments follow the parent's field order, not slot order: the button comes first,
   * from slot 10, and the password box comes late, from slot 7.
   */
  private IntroBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields: nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.EditText) bindings[7]
        , (android.widget.CheckBox) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's lookup tag has done its job once mapping is over, so it is cleared before
    // setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with a full invalidation so that one binding pass runs before the first frame.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings clears the flags; any later setViewModel or
      // invalidateAll makes it true again.
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int absoluteFieldId) {
    // With no observed fields there is nothing to react to, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions: clearing the flags is the whole pass.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Id 1 is the only variable this layout declares. Any other id returns false, so the caller
    // knows the value was not taken.
    if (1 == variableId) {
      setViewModel((IntroViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a full invalidation replaces any pending view-model bit.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(final IntroViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 1 changed, then schedules the binding pass, which here does
    // nothing but clear the flags.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
