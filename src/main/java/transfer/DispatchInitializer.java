/*
 * Creates the queue's folder under the app's files directory with any missing parents; an existing
 * folder is left alone, and a failed creation throws IOException naming the path.
 */
package transfer;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Prepares the folder the analytics queue file lives in (files/toast/push).
 */
public final class DispatchInitializer {
    private DispatchInitializer() {
    }

    public static void initialize(Context context) throws IOException {
        File folder = new File(context.getFilesDir(), "toast/push");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
    }
}
