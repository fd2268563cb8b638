/*
 * Holds the views of the password settings dialog and its PasswordSettingsViewModel, as the
 * abstract base that PasswordDialogBindingImpl fills in. Of the views passed to the constructor it
 * keeps the three password inputs, the run-on-start checkbox and the save and cancel buttons as
 * public fields.
 */
package com.britetro.plustv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.britetro.plustv.ui.settings.dialogs.password.PasswordSettingsViewModel;

public abstract class PasswordDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final EditText confirmPasswordInput;

  public final EditText oldPasswordInput;

  public final EditText passwordInput;

  public final CheckBox runOnStartCheckBox;

  public final Button saveButton;

  protected PasswordSettingsViewModel mViewModel;

  /**
   * Filled by position from PasswordDialogBindingImpl, e.g. the save button comes from slot 1 and
   * cancel from slot 2.
   */
  protected PasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advancedTitle, EditText confirmPasswordInput, TextView dialogTitle,
      ProgressBar loading, EditText oldPasswordInput, EditText passwordInput, Button cancelButton,
      Button restoreBtn, CheckBox runOnStartCheckBox, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.passwordInput = passwordInput;
    this.runOnStartCheckBox = runOnStartCheckBox;
    this.saveButton = saveButton;
  }
}
