/*
 * Bundles the upload service's state, its logger, a main-thread scheduler, and byte helpers that
 * gzip request bodies and read responses. utils returns this same object, so callers reach all of
 * these helpers through it.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

/**
 * The upload service PushTask (mode 0) runs in: its state, gzip, logs and the scheduler that
 * hands results on.
 */
public final class ServiceContext {
    public final Object appContext = new AppContext();
    private final Logger logger = new Logger();
    /**
     * Bound to the main looper, so anything posted to it runs on the main thread.
     */
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public ServiceContext utils() {
        return this;
    }

    public Logger logger() {
        return logger;
    }

    public Handler scheduler() {
        return scheduler;
    }

    public byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream before toByteArray writes its trailer; reading out inside this
        // block would give truncated data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] readResponse(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws IOException for HTTP error statuses, so error bodies are never
        // read here.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
