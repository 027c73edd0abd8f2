// Stand-in for the data binding runtime's ViewDataBinding: the base of the generated binding
// classes, holding the root view of the bound layout. The app's layouts bind no expressions, so
// the component and the count of observed fields have nothing to serve.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
