// Stand-in for the data binding runtime's DataBindingComponent: the component handed to generated
// bindings; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
