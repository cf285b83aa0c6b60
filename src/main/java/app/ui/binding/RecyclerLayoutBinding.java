/*
 * Concrete list binding that registers itself on its root view.
 */
package app.ui.binding;

import android.view.View;

public class RecyclerLayoutBinding extends RecyclerBindingBase {
    public RecyclerLayoutBinding(View root) {
        super(root);
        setRootTag(root);
    }
}
