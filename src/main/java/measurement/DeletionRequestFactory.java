/*
 * Static hooks: reset builds and discards a DeletionRequest.Builder, while release and close do
 * nothing.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

/**
 * Static helpers around {@link DeletionRequest}.
 */
public abstract class DeletionRequestFactory {

    public static void reset() {
        new DeletionRequest.Builder();
    }

    public static void release() {}

    public static void close() {}
}
