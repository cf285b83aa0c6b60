/*
 * Loads an image for a source string and returns the result as a future.
 */
package app.image;

import android.content.Context;

import java.util.concurrent.Future;

/**
 * Loads the bitmap a push message names (large icon, media).
 */
public interface ImageLoader {
    Future load(Context context, String source) throws Exception;
}
