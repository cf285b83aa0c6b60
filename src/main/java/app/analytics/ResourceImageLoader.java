/*
 * Loads a bitmap synchronously and returns it in a future that is already done. The URI scheme
 * decides whether the source is looked up as a drawable or opened through the content resolver.
 */
package app.analytics;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.concurrent.EmptyFuture;
import app.image.ImageLoader;

import java.io.InputStream;
import java.util.concurrent.Future;

/**
 * Loads a push message's image that is not http(s): a content/file/resource URI, or the name of a
 * drawable of the app.
 */
public final class ResourceImageLoader implements ImageLoader {
    public final int kind;

    public ResourceImageLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Future load(Context context, String source) throws Exception {
        EmptyFuture future = new EmptyFuture();
        // A source with no scheme, such as "ic_banner", is treated as the name of a drawable in
        // the app's package.
        if (Uri.parse(source).getScheme() == null) {
            int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no such drawable exists, which gives a null value
            // rather than an error.
            future.value = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
            return future;
        }
        // try-with-resources closes the stream even when decoding throws; decodeStream yields null
        // for data it cannot decode.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
            future.value = BitmapFactory.decodeStream(in);
        }
        return future;
    }
}
