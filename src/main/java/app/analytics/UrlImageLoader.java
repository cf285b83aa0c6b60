/*
 * Fetches an image over HTTP synchronously on the calling thread and returns it in a future that
 * is already done.
 */
package app.analytics;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.concurrent.EmptyFuture;
import app.image.ImageLoader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

/**
 * Downloads an http(s) image of a push message.
 */
public final class UrlImageLoader implements ImageLoader {
    public final int kind;

    public UrlImageLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Future load(Context context, String source) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        // Connecting and reading each wait at most 10000 ms, that is 10 seconds, before throwing.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        EmptyFuture future = new EmptyFuture();
        try (InputStream in = connection.getInputStream()) {
            future.value = BitmapFactory.decodeStream(in);
        } finally {
            // Disconnecting in finally releases the connection even when the read or decode
            // throws, and the exception still reaches the caller.
            connection.disconnect();
        }
        return future;
    }
}
