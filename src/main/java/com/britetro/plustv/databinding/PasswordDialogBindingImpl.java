/*
 * Binds the password settings dialog to PasswordSettingsViewModel with no observed fields; its
 * only bound behavior is routing the save and cancel button clicks. invalidateAll sets bit 0x2 and
 * setViewModel sets 0x1. executeBindings takes and clears these bits under a lock and attaches
 * both listeners only when 0x2 was pending. Each click reaches onCallbackClick with its source id,
 * which calls the matching view model method.
 */
package com.britetro.plustv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.plustv.R;
import com.britetro.plustv.generated.callback.ClickCallback;
import com.britetro.plustv.ui.settings.dialogs.password.PasswordSettingsViewModel;

public class PasswordDialogBindingImpl extends PasswordDialogBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 3 to 10; slots 0 to 2, not in this table, hold the root layout,
    // the save button and the cancel button.
    sViewsWithIds.put(R.id.dialog_title, 3);
    sViewsWithIds.put(R.id.old_password, 4);
    sViewsWithIds.put(R.id.password, 5);
    sViewsWithIds.put(R.id.confirm_password, 6);
    sViewsWithIds.put(R.id.advanced_title, 7);
    sViewsWithIds.put(R.id.runOnStart, 8);
    sViewsWithIds.put(R.id.restore_btn, 9);
    sViewsWithIds.put(R.id.loading, 10);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mCallbackSave;

  private final View.OnClickListener mCallbackCancel;

  private long dirtyFlags = -1L;

  public PasswordDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // 11 slots: the highest index, 10 for the loading bar, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PasswordDialogBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 0 observed-field slots, since the dialog binds no observable values.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.Button) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelButton.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackSave = new ClickCallback(this, 1);
    mCallbackCancel = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int absoluteFieldId) {
    // With no observed fields registered, a field change never requires a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners; a later setViewModel sets just 0x1, which
    // this pass ignores, yet clicks still reach the new view model because onCallbackClick reads
    // mViewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelButton.setOnClickListener(this.mCallbackCancel);
      this.saveButton.setOnClickListener(this.mCallbackSave);
    }
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((PasswordSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2 outright, which replaces the initial all-ones value when the constructor calls
      // this.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(final PasswordSettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onCallbackClick(final int sourceId, final View view) {
    // A click before setViewModel, or after it was set to null, finds no view model and does
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PasswordSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onSaveClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PasswordSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onCancelClick();
        }
        break;
      }
    }
  }
}
