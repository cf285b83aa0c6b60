/*
 * Builds a themed context from a base context and a style id, keeping that id readable afterwards.
 */
package wrapper;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context with a theme overlay; themeResId is the overlay's style. */
public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
