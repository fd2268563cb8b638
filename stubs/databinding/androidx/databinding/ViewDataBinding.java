/*
 * Stand-in for androidx.databinding's runtime ViewDataBinding, which Maven Central does not serve:
 * only the members that the app's bindings call.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;

  private final Observable[] mObserved;

  private final Observable.OnPropertyChangedCallback[] mListeners;

  private boolean mRebindPending;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mObserved = new Observable[localFieldCount];
    mListeners = new Observable.OnPropertyChangedCallback[localFieldCount];
  }

  public static class IncludedLayouts {
  }

  /** Slot N gets the view tagged "binding_N", or the view whose id viewsWithIds maps to N. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    // A null viewsWithIds throws here, where the library skips the id lookup, and a later view
    // with the same slot replaces an earlier one, which the library keeps.
    int slot = tag instanceof String && ((String) tag).startsWith("binding_")
        ? Integer.parseInt(((String) tag).substring(8))
        : viewsWithIds.get(view.getId(), -1);
    if (slot >= 0) {
      bindings[slot] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  public View getRoot() {
    return mRoot;
  }

  /** Nothing looks a binding up from its root view, so the root keeps its tag. */
  protected void setRootTag(View root) {
  }

  /** No property callbacks are registered on a binding, so there is no one to tell. */
  public void notifyPropertyChanged(int fieldId) {
  }

  /**
   * Observes observable in slot localFieldId, dropping what the slot observed before. A change
   * goes to onFieldChange; when that returns true, the bindings are run again.
   */
  protected boolean updateRegistration(final int localFieldId, Observable observable) {
    if (mObserved[localFieldId] == observable) {
      return false;
    }
    if (mObserved[localFieldId] != null) {
      mObserved[localFieldId].removeOnPropertyChangedCallback(mListeners[localFieldId]);
    }
    mObserved[localFieldId] = observable;
    mListeners[localFieldId] = null;
    if (observable != null) {
      // This callback holds the binding strongly, so an observed object keeps its binding alive;
      // the library registers through weak references instead.
      mListeners[localFieldId] = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          if (onFieldChange(localFieldId, sender, propertyId)) {
            requestRebind();
          }
        }
      };
      observable.addOnPropertyChangedCallback(mListeners[localFieldId]);
    }
    return true;
  }

  /** Runs executeBindings on the main thread, once for any number of requests before it runs. */
  protected void requestRebind() {
    synchronized (this) {
      if (mRebindPending) {
        return;
      }
      mRebindPending = true;
    }
    MAIN.post(() -> {
      synchronized (this) {
        mRebindPending = false;
      }
      if (hasPendingBindings()) {
        executeBindings();
      }
    });
  }

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public abstract boolean setVariable(int variableId, Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();
}
