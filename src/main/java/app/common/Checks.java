/*
 * Rejects null or empty strings; whitespace-only strings such as " " pass unchanged.
 */
package app.common;

import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
