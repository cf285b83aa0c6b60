/*
 * A Custom Tabs callback that only records its kind code.
 */
package app.analytics;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Handler whose role follows kind: 18 is a Custom Tabs session's callback, 24 the dynamic links
 * API's client key.
 */
public final class TypedHandler extends CustomTabsCallback {
    public final int kind;

    public TypedHandler(int kind) {
        this.kind = kind;
    }
}
