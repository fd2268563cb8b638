/*
 * Shows one account's home screen. The account arrives as a JSON string extra, written by intent
 * and read back by account, and drives a HomeViewModel whose adapters fill the two latest-titles
 * lists.
 */
package com.britetro.plustv.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.britetro.plustv.R;
import com.britetro.plustv.databinding.HomeBindingImpl;
import com.britetro.plustv.model.account.UserInfo;
import com.google.gson.Gson;

/** Home screen of one account. */
public class HomeActivity extends Activity {
  private static final String EXTRA_ACCOUNT = "account";

  public static Intent intent(Context context, UserInfo account) {
    return new Intent(context, HomeActivity.class)
        .putExtra(EXTRA_ACCOUNT, new Gson().toJson(account));
  }

  public static UserInfo account(Intent intent) {
    // Returns a new object parsed from the extra, not the instance that was put in.
    return new Gson().fromJson(intent.getStringExtra(EXTRA_ACCOUNT), UserInfo.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UserInfo account = account(getIntent());
    HomeBindingImpl binding =
        new HomeBindingImpl(null, getLayoutInflater().inflate(R.layout.home, null));
    setContentView(binding.getRoot());
    HomeViewModel viewModel = new HomeViewModel(this, account);
    binding.setViewModel(viewModel);
    binding.accountValidText.setText(getString(R.string.account_valid, account.getExpire()));
    // The adapters are attached before loadLatest runs, so the server's titles land in lists
    // already on screen.
    binding.rvLatestMovies.setAdapter(viewModel.latestMovies);
    binding.rvLatestSeries.setAdapter(viewModel.latestSeries);
    viewModel.loadLatest();
  }
}
