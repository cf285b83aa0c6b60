/*
 * Returns the app's directory that is excluded from automatic backup.
 */
package app.compat;

import android.content.Context;

import java.io.File;

public final class FileDirs {
    private FileDirs() {
    }

    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
