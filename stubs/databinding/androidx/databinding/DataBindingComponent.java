/*
 * Stand-in for androidx.databinding's DataBindingComponent: the app's bindings take one and
 * use nothing of it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
