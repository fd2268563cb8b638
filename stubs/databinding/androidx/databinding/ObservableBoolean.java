/*
 * Stand-in for androidx.databinding's ObservableBoolean: a boolean that tells its callbacks when
 * it changes, with property id 0 (the whole value).
 */
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableBoolean implements Observable {
  private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

  private boolean mValue;

  public ObservableBoolean(boolean value) {
    mValue = value;
  }

  public boolean get() {
    return mValue;
  }

  public void set(boolean value) {
    if (value != mValue) {
      mValue = value;
      for (OnPropertyChangedCallback callback : mCallbacks) {
        callback.onPropertyChanged(this, 0);
      }
    }
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    // A callback added twice gets each change twice here; the library keeps one copy.
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    mCallbacks.remove(callback);
  }
}
