/*
 * Checks the typed old password against the stored one, then the new password against its
 * confirmation. Only when both match does it write the new password and the run-on-start box
 * together and close the dialog. A failed check sets an error on that field and keeps the dialog
 * open.
 */
package com.britetro.plustv.ui.settings.dialogs.password;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.britetro.plustv.R;
import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.databinding.PasswordDialogBinding;

/**
 * Saves a new settings password, once the old one and the confirmation match, with the
 * run-on-start choice.
 */
public class PasswordSettingsViewModel {
  private final Dialog dialog;

  private final PasswordDialogBinding binding;

  private final SharedPreferences prefs;

  public PasswordSettingsViewModel(Dialog dialog, PasswordDialogBinding binding) {
    this.dialog = dialog;
    this.binding = binding;
    prefs = Prefs.get(dialog.getContext());
    binding.runOnStartCheckBox.setChecked(prefs.getBoolean(Prefs.RUN_ON_START, false));
  }

  public void onSaveClick() {
    String password = text(binding.passwordInput);
    // With nothing stored, the old password must be empty; for example, the first save accepts an
    // empty old field.
    if (!text(binding.oldPasswordInput).equals(prefs.getString(Prefs.SETTINGS_PASSWORD, ""))) {
      binding.oldPasswordInput.setError(dialog.getContext().getString(R.string.wrong_password));
    } else if (!password.equals(text(binding.confirmPasswordInput))) {
      binding.confirmPasswordInput.setError(
          dialog.getContext().getString(R.string.passwords_differ));
    } else {
      prefs.edit()
          .putString(Prefs.SETTINGS_PASSWORD, password)
          .putBoolean(Prefs.RUN_ON_START, binding.runOnStartCheckBox.isChecked())
          .apply();
      dialog.dismiss();
    }
  }

  /**
   * Cancel writes nothing, so any change to the box is dropped.
   */
  public void onCancelClick() {
    dialog.dismiss();
  }

  private static String text(EditText input) {
    return input.getText().toString();
  }
}
