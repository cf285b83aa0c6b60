/*
 * Wraps DynamicLinkData; getLink() turns its field b into a Uri on each call, giving null when b
 * is null.
 */
package links;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/**
 * A resolved dynamic link; link is its deep link.
 */
public final class PendingLink {
    private final DynamicLinkData data;

    public PendingLink(DynamicLinkData data) {
        this.data = data;
    }

    public Uri getLink() {
        // Uri.parse does not validate, so malformed text still yields a Uri rather than null or an
        // exception.
        return data.b == null ? null : Uri.parse(data.b);
    }
}
