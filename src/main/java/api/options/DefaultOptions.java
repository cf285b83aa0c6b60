/*
 * Options value with no state of its own. equals accepts the same object or any DefaultOptions,
 * and then returns only the result of comparing fixed null pairs. hashCode hashes a fixed array of
 * FALSE and null entries, so every instance hashes alike, and INSTANCE serves as the shared value.
 */
package api.options;

import common.ObjectUtils;

import java.util.Arrays;

public final class DefaultOptions implements com.google.android.gms.common.api.b_2 {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DefaultOptions)) {
            return false;
        } else {
            return
                    ObjectUtils.equal(null, null)
                            && ObjectUtils.equal(null, null)
                            && ObjectUtils.equal(null, null)
                            && ObjectUtils.equal(null, null)
                            && ObjectUtils.equal(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // The nine entries are constants, so the hash is the same for every instance and every
        // run.
        return Arrays.hashCode(
                new Object[]{
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        Boolean.FALSE,
                        Boolean.FALSE,
                        null,
                        null,
                        null,
                        null
                });
    }
}
