/*
 * Holds the views of the login screen layout and its IntroViewModel, as an abstract base for a
 * concrete binding. The constructor takes the mapped views by position. It stores the two inputs,
 * both checkboxes, the login button, the progress bar and the two text views as public fields that
 * callers can read and update, but does not keep the logo image or the two guidelines.
 */
package com.britetro.plustv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetro.plustv.ui.intro.IntroViewModel;

public abstract class IntroBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final CheckBox rememberCheckBox;

  public final CheckBox rememberPasswordCheckBox;

  public final Button loginButton;

  public final ProgressBar loadingProgress;

  public final EditText passwordInput;

  public final EditText usernameInput;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * The login screen's view model, available to subclasses for binding.
   */
  protected IntroViewModel mViewModel;

  /**
   * Parameters are positional and must match the order in which a subclass passes its mapped
   * views.
   */
  protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, ConstraintLayout contentLayout, TextView titleText, ImageView logoImg,
      EditText usernameInput, Guideline guideline2, Guideline guideline3,
      CheckBox rememberCheckBox, ProgressBar loadingProgress, TextView statusText,
      EditText passwordInput, CheckBox rememberPasswordCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.usernameInput = usernameInput;
    this.rememberCheckBox = rememberCheckBox;
    this.loadingProgress = loadingProgress;
    this.statusText = statusText;
    this.passwordInput = passwordInput;
    this.rememberPasswordCheckBox = rememberPasswordCheckBox;
  }
}
