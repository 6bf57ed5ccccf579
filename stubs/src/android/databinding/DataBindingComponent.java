/*
 * Stand-in for the data-binding runtime's DataBindingComponent (not served): the code's binding
 * adapters are all static, so the component holds nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
