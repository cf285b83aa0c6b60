/*
 * Runs one of two background jobs on a worker thread, chosen by the mode that the constructor
 * sets. In upload mode it sends an optional gzip-compressed body with the given headers over HTTP.
 * It always tears the connection down and posts an UploadResult to the service scheduler, carrying
 * the status, header fields and either the response bytes or the IOException. In notification mode
 * it fetches a large-icon image and a media image and attaches them to a NotificationBuilder. It
 * then builds the notification and posts it under the helper's notification id.
 */
package app.analytics;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import app.common.Checks;
import app.compat.NotificationBuilder;
import app.compat.NotificationContent;
import app.concurrent.EmptyFuture;
import app.core.NhnLogger;
import app.dispatch.ChannelHolder;
import app.image.ImageLoader;
import app.notification.PushNotificationHelper;
import app.notification.TaggedDelegate;
import util.StringUtils;
import com.cynovio.android.push.message.LargeIconInfo;
import com.cynovio.android.push.message.MediaInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

public final class PushTask implements Runnable {
    /**
     * The six fields are untyped and reused by both modes, so each branch of run() casts them back
     * to what its constructor stored; a mismatched mode and field set fails with
     * ClassCastException.
     */
    public final Object owner;
    public final Object source;
    public final Object content;
    public final Object callback;
    public final Object identifier;
    public final Object options;
    // 0: compressed HTTP upload, 1: notification with downloaded images
    public final int mode;

    /**
     * Notification mode: options must be a TaggedDelegate whose target is a ChannelHolder, because
     * run() casts it that way to reach the notification manager.
     */
    public PushTask(PushNotificationHelper owner, Context context, LargeIconInfo largeIcon, NotificationBuilder builder, MediaInfo mediaInfo, TaggedDelegate options) {
        this.mode = 1;
        this.owner = owner;
        this.source = context;
        this.content = largeIcon;
        this.callback = builder;
        this.identifier = mediaInfo;
        this.options = options;
    }

    /**
     * Upload mode. appId is the app id used in result and log messages. It is checked before any
     * field is set. data may be null, and map holds request headers.
     */
    public PushTask(ServiceContext owner, String appId, URL url, byte[] data, Map map, UploadListener callback) {
        this.mode = 0;
        this.owner = owner;
        Checks.notEmpty(appId);
        this.source = url;
        this.content = data;
        this.callback = callback;
        this.identifier = appId;
        this.options = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap decodedBitmap;
        ImageLoader imageLoader;
        Future future;
        switch (this.mode) {
            case 0: {
                String appId = (String) this.identifier;
                ServiceContext serviceContext = (ServiceContext) this.owner;
                Session session = ((AppContext) serviceContext.appContext).session;
                // These session checks run outside the try block, so if either throws, no
                // UploadResult is posted.
                AppContext.ensureInitialized(session);
                session.verifyThread();
                HttpURLConnection httpURLConnection = null;
                OutputStream outputStream2 = null;
                Map<String, List<String>> map = null;
                // Stays 0, and the header map stays null, when the request fails before a status
                // is read; the posted result then carries those values.
                int responseCode = 0;
                IOException failure = null;
                byte[] response = null;
                try {
                    URL url = (URL) this.source;
                    synchronized (com.google.android.gms.internal.measurement.ConnectionLock.class) {
                    }
                    URLConnection openConnection = url.openConnection();
                    // A non-HTTP URL (for example a file: URL) yields a plain URLConnection and is
                    // reported as an IOException failure.
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setDefaultUseCaches(false);
                    httpURLConnection.setConnectTimeout(60000);
                    // Timeouts are in milliseconds: 60 s to connect and 61 s to read. Redirects
                    // are not followed, so a 3xx status reaches the listener as is.
                    httpURLConnection.setReadTimeout(61000);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    Map headers = (Map) this.options;
                    if (headers != null) {
                        // Each header value must be a String; any other type throws
                        // ClassCastException, which takes the Throwable path: cleanup, post,
                        // rethrow.
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            httpURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                    byte[] uploadBody = (byte[]) this.content;
                    if (uploadBody != null) {
                        // Only the compressed bytes are sent and measured, so the fixed streaming
                        // length below must match what is written. For example, a 10,000-byte body
                        // that gzips to 1,200 bytes declares and writes exactly 1,200.
                        byte[] compressed = serviceContext.utils().gzip(uploadBody);
                        serviceContext.logger().verbose.log(compressed.length, "Uploading data. size");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.addRequestProperty("Content-Encoding", "gzip");
                        httpURLConnection.setFixedLengthStreamingMode(compressed.length);
                        httpURLConnection.connect();
                        OutputStream uploadStream = httpURLConnection.getOutputStream();
                        // Only a stream whose write or close failed is closed again during cleanup
                        outputStream2 = uploadStream;
                        uploadStream.write(compressed);
                        uploadStream.close();
                        outputStream2 = null;
                    }
                    responseCode = httpURLConnection.getResponseCode();
                    map = httpURLConnection.getHeaderFields();
                    response = ServiceContext.readResponse(httpURLConnection);
                } catch (IOException e) {
                    failure = e;
                } catch (Throwable t) {
                    if (outputStream2 != null) {
                        try {
                            outputStream2.close();
                        } catch (IOException e2) {
                            Logger logger = serviceContext.logger();
                            LogMessage message = Logger.forAppId(appId);
                            logger.error.log(message, e2, "Error closing HTTP compressed POST connection output stream. appId");
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    // The listener gets a result with no failure and no response before the
                    // unexpected throwable is rethrown to the thread.
                    serviceContext.scheduler().post(new UploadResult((String) this.identifier, (UploadListener) this.callback, responseCode, null, null, map));
                    throw t;
                }
                // A null failure means the try block finished, so the connection is non-null and
                // the output stream was already closed.
                if (failure == null) {
                    httpURLConnection.disconnect();
                    serviceContext.scheduler().post(new UploadResult((String) this.identifier, (UploadListener) this.callback, responseCode, null, response, map));
                    return;
                }
                // IOException path: cleanup matches the Throwable branch, but the exception is
                // passed to the listener instead of being rethrown.
                if (outputStream2 != null) {
                    try {
                        outputStream2.close();
                    } catch (IOException e2) {
                        Logger logger = serviceContext.logger();
                        LogMessage message = Logger.forAppId(appId);
                        logger.error.log(message, e2, "Error closing HTTP compressed POST connection output stream. appId");
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                serviceContext.scheduler().post(new UploadResult((String) this.identifier, (UploadListener) this.callback, responseCode, failure, null, map));
                return;
            }
            default: {
                PushNotificationHelper pushNotificationHelper = (PushNotificationHelper) this.owner;
                NotificationBuilder notificationBuilder = (NotificationBuilder) this.callback;
                Context context = (Context) this.source;
                LargeIconInfo largeIconInfo = (LargeIconInfo) this.content;
                // A missing or empty icon source skips loading and leaves decodedBitmap null,
                // which lets the media image supply the large icon later.
                if (largeIconInfo != null && !StringUtils.isEmpty(largeIconInfo.source)) {
                    String iconUrl = largeIconInfo.source;
                    String scheme = Uri.parse(iconUrl).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        imageLoader = new UrlImageLoader(27);
                    } else {
                        imageLoader = new ResourceImageLoader(26);
                    }
                    try {
                        try {
                            future = imageLoader.load(context, iconUrl);
                        } catch (Exception unused) {
                            EmptyFuture emptyFuture = new EmptyFuture();
                            future = emptyFuture;
                            emptyFuture.value = null;
                        }
                        Bitmap loaded = (Bitmap) future.get();
                        if (loaded != null) {
                            // The icon becomes a square of 64 density-independent pixels,
                            // truncated to int. Density 2.0 gives 128×128 and density 2.625 gives
                            // 168×168; the source aspect ratio is not kept.
                            int size = (int) (context.getResources().getDisplayMetrics().density * 64.0);
                            decodedBitmap = Bitmap.createScaledBitmap(loaded, size, size, true);
                        } else {
                            decodedBitmap = null;
                        }
                    } catch (Exception e4) {
                        NhnLogger.error("nncje", "failed to load large icon image", e4);
                        decodedBitmap = null;
                    }
                    // Receives null when the load throws or produces no bitmap.
                    notificationBuilder.setLargeIcon(decodedBitmap);
                } else {
                    decodedBitmap = null;
                }
                MediaInfo mediaInfo = (MediaInfo) this.identifier;
                if (mediaInfo != null && !StringUtils.isEmpty(mediaInfo.source)) {
                    String mediaUrl = mediaInfo.source;
                    String scheme2 = Uri.parse(mediaUrl).getScheme();
                    if ("http".equalsIgnoreCase(scheme2) || "https".equalsIgnoreCase(scheme2)) {
                        imageLoader = new UrlImageLoader(27);
                    } else {
                        imageLoader = new ResourceImageLoader(26);
                    }
                    try {
                        try {
                            future = imageLoader.load(context, mediaUrl);
                        } catch (Exception unused2) {
                            EmptyFuture emptyFuture = new EmptyFuture();
                            future = emptyFuture;
                            emptyFuture.value = null;
                        }
                        Bitmap bitmap = (Bitmap) future.get();
                        if (bitmap != null) {
                            // With no large icon from the first step, the media image is scaled
                            // the same way and used as the large icon.
                            if (decodedBitmap == null) {
                                int size2 = (int) (context.getResources().getDisplayMetrics().density * 64.0);
                                decodedBitmap = Bitmap.createScaledBitmap(bitmap, size2, size2, true);
                                notificationBuilder.setLargeIcon(decodedBitmap);
                            }
                            NotificationContent notificationContent = new NotificationContent();
                            // A bitmap icon of the picture itself,
                            // unscaled.
                            IconCompat iconCompat = IconCompat.createWithBitmap(bitmap);
                            notificationContent.picture = iconCompat;
                            // For expandable media the content's large icon is explicitly set to
                            // null; otherwise it shows the scaled large icon, if one exists.
                            if (mediaInfo.expandable) {
                                notificationContent.largeIcon = null;
                                notificationContent.largeIconSet = true;
                            } else {
                                IconCompat iconCompat2 = null;
                                if (decodedBitmap != null) {
                                    iconCompat2 = IconCompat.createWithBitmap(decodedBitmap);
                                }
                                notificationContent.largeIcon = iconCompat2;
                                notificationContent.largeIconSet = true;
                            }
                            notificationBuilder.setStyle(notificationContent);
                        }
                    } catch (Exception e5) {
                        // A media failure is only logged; the notification is still built and
                        // posted with whatever was set before.
                        NhnLogger.error("nncje", "failed to load media image", e5);
                    }
                }
                // Reached whether or not either image loaded, so the notification is posted even
                // without images.
                Notification notification = notificationBuilder.build();
                ((ChannelHolder) ((TaggedDelegate) this.options).target).manager.notify(pushNotificationHelper.notificationId, notification);
                return;
            }
        }
    }
}
