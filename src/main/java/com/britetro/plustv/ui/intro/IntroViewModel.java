/*
 * Drives the login form. At construction it prefills the username and password from preferences.
 * On a login click it hides the form and calls TvApi.login. On the main-thread answer it either
 * stores or forgets the typed values and moves to the home screen, or restores the form with the
 * reason.
 */
package com.britetro.plustv.ui.intro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.britetro.plustv.R;
import com.britetro.plustv.data.Prefs;
import com.britetro.plustv.data.TvApi;
import com.britetro.plustv.databinding.IntroBinding;
import com.britetro.plustv.ui.home.HomeActivity;

/** Logs in with the typed account and remembers what the two boxes ask to keep. */
public class IntroViewModel {
  private final Activity activity;

  private final IntroBinding binding;

  public IntroViewModel(Activity activity, IntroBinding binding) {
    this.activity = activity;
    this.binding = binding;
    SharedPreferences prefs = Prefs.get(activity);
    fill(binding.usernameInput, binding.rememberCheckBox, prefs.getString(Prefs.USERNAME, null));
    fill(binding.passwordInput, binding.rememberPasswordCheckBox,
        prefs.getString(Prefs.PASSWORD, null));
  }

  private static void fill(EditText input, CheckBox rememberBox, String remembered) {
    // A stored value also ticks its box, so a later login keeps the value unless the box is
    // unticked.
    if (remembered != null) {
      input.setText(remembered);
      rememberBox.setChecked(true);
    }
  }

  /** Status 1 opens the home with the account; anything else shows why on the form. */
  public void onLoginClick() {
    // The values are read before the form hides, so the callback stores exactly what was sent.
    String username = binding.usernameInput.getText().toString();
    String password = binding.passwordInput.getText().toString();
    binding.statusText.setText(null);
    showForm(false);
    TvApi.login(activity, username, password, (account, error) -> {
      if (account != null && Integer.valueOf(1).equals(account.getStatus())) {
        // A null value removes the key, so an unticked box forgets what it kept.
        Prefs.get(activity).edit()
            .putString(Prefs.USERNAME, binding.rememberCheckBox.isChecked() ? username : null)
            .putString(Prefs.PASSWORD,
                binding.rememberPasswordCheckBox.isChecked() ? password : null)
            .apply();
        activity.startActivity(HomeActivity.intent(activity, account));
        // Finishing removes the login screen from the back stack.
        activity.finish();
      } else {
        showForm(true);
        // A null account means the request or the parse failed, so the local connection-error text
        // is shown; otherwise the server's own message is shown.
        binding.statusText.setText(
            account == null ? activity.getString(R.string.connection_error) : account.getMessage());
      }
    });
  }

  private void showForm(boolean shown) {
    binding.contentLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    binding.loadingProgress.setVisibility(shown ? View.GONE : View.VISIBLE);
  }
}
