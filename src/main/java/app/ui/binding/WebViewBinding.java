/*
 * Concrete web page binding that registers itself on its root view.
 */
package app.ui.binding;

import android.view.View;

public class WebViewBinding extends WebViewBindingBase {
    public WebViewBinding(View root) {
        super(root);
        setRootTag(root);
    }
}
