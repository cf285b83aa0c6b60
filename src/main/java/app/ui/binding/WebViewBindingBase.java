/*
 * Looks up the WebView and the loading image once. webView and webViewMain refer to the same
 * object, so code using either name reaches the same page.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatImageView;
import kr.co.velterio.moms.R;

/** Binding of layout activity_main: the shop's WebView and the loading spinner over it. */
public abstract class WebViewBindingBase extends LayoutBinding {
    public final WebView webViewMain;
    /** The same WebView, under the name the bridge and result handlers use. */
    public final WebView webView;
    public final AppCompatImageView imageLoading;

    protected WebViewBindingBase(View root) {
        super(root);
        webViewMain = root.findViewById(R.id.webViewMain);
        webView = webViewMain;
        // Null if the layout has no R.id.imageLoading.
        imageLoading = root.findViewById(R.id.imageLoading);
    }
}
