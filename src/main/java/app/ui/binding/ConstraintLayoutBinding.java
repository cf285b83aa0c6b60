/*
 * Concrete splash binding; setRootTag links the root view back to this binding.
 */
package app.ui.binding;

import android.view.View;

public class ConstraintLayoutBinding extends ConstraintBindingBase {
    public ConstraintLayoutBinding(View root) {
        super(root);
        setRootTag(root);
    }
}
