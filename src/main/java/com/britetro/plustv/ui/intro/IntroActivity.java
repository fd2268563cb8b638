/*
 * Inflates the login layout into IntroBindingImpl, hands a new IntroViewModel both the activity
 * and the binding, and routes the login button to it.
 */
package com.britetro.plustv.ui.intro;

import android.app.Activity;
import android.os.Bundle;

import com.britetro.plustv.R;
import com.britetro.plustv.databinding.IntroBindingImpl;

/** Login screen, the launcher. */
public class IntroActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IntroBindingImpl binding =
        new IntroBindingImpl(null, getLayoutInflater().inflate(R.layout.intro, null));
    setContentView(binding.getRoot());
    IntroViewModel viewModel = new IntroViewModel(this, binding);
    binding.setViewModel(viewModel);
    // The click is wired here in code, because the binding binds no handlers.
    binding.loginButton.setOnClickListener(view -> viewModel.onLoginClick());
  }
}
