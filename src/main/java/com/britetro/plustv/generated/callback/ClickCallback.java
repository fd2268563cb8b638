/*
 * Forwards a view's click to a shared listener, tagged with the fixed source id given at
 * construction, so one listener can tell several views apart.
 */
package com.britetro.plustv.generated.callback;

import android.view.View;

/** Click listener that hands the click to its binding with the id of the view it was set on. */
public final class ClickCallback implements View.OnClickListener {
  public interface Listener {
    void onCallbackClick(int sourceId, View view);
  }

  private final Listener mListener;

  private final int mSourceId;

  public ClickCallback(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener.onCallbackClick(mSourceId, view);
  }
}
