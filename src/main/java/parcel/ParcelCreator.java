/*
 * Rebuilds AnalyticsEvent objects from a Parcel; newArray supplies a typed array of the requested
 * size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.android.push.analytics.AnalyticsEvent;

/**
 * Parcelable.Creator of the older push SDK's parcelables; kind 11 reads an AnalyticsEvent in its
 * write order (appKey, serviceZone, pushType, eventType, receiptData, date).
 */
public final class ParcelCreator<T> implements Parcelable.Creator<Object> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The reads must follow the writer's order; swapping two would silently put strings into
        // the wrong fields.
        return new AnalyticsEvent(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new AnalyticsEvent[size];
    }
}
