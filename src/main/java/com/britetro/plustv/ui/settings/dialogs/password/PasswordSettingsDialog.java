/*
 * Shows the password settings layout. Its binding and view model are built in onCreate, so they
 * exist only once the dialog is first shown.
 */
package com.britetro.plustv.ui.settings.dialogs.password;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.britetro.plustv.R;
import com.britetro.plustv.databinding.PasswordDialogBindingImpl;

/** Changes the settings password and the run-on-start choice. */
public class PasswordSettingsDialog extends Dialog {
  public PasswordSettingsDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PasswordDialogBindingImpl binding = new PasswordDialogBindingImpl(null,
        getLayoutInflater().inflate(R.layout.password_dialog, null));
    setContentView(binding.getRoot());
    // The view model reads the stored run-on-start choice when it is built, so the box starts with
    // the saved value.
    binding.setViewModel(new PasswordSettingsViewModel(this, binding));
  }
}
