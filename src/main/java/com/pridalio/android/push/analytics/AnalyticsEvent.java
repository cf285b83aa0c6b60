/*
 * An immutable record of one push analytics event, made of six strings. It can be sent through an
 * Android Parcel or through Java serialization. If no date is given, the constructor stores the
 * current time, so every instance carries a timestamp. writeToParcel writes the fields in a fixed
 * order, and the creator must read them back in that same order.
 */
package com.pridalio.android.push.analytics;

import common.DateUtils;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import java.io.Serializable;
import java.util.Date;

import util.StringUtils;

@Deprecated
public class AnalyticsEvent implements Parcelable, Serializable {
    private static final long serialVersionUID = 5648141905575776964L;

    /**
     * Android looks up this public field to rebuild instances from a Parcel, so whatever it reads
     * must follow the order that writeToParcel writes.
     */
    public static final Creator<AnalyticsEvent> CREATOR = new ParcelCreator(11);

    private final String mAppKey;
    private final String mServiceZone;
    private final String mEventType;
    private final String mPushType;
    private final String mReceiptData;
    private final String mDate;

    /**
     * Note that pushType comes before eventType here. This matches the parcel write order, not the
     * order the fields are declared in.
     */
    public AnalyticsEvent(String appKey, String serviceZone, String pushType, String eventType, String receiptData, String date) {
        this.mAppKey = appKey;
        this.mServiceZone = serviceZone;
        this.mPushType = pushType;
        this.mEventType = eventType;
        this.mReceiptData = receiptData;
        // When StringUtils reports the given date as empty, the constructor stores the current
        // time as formatted by DateUtils.
        this.mDate = StringUtils.isEmpty(date) ? DateUtils.format(new Date()) : date;
    }

    public final String getAppKey() {
        return mAppKey;
    }

    public final String getDate() {
        return mDate;
    }

    public final String getEventType() {
        return mEventType;
    }

    public final String getPushType() {
        return mPushType;
    }

    public final String getReceiptData() {
        return mReceiptData;
    }

    public final String getServiceZone() {
        return mServiceZone;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("AnalyticsEvent")
               .append("{")
               .append("appKey='").append(mAppKey).append('\'')
               .append(", serviceZone=").append(mServiceZone)
               .append(", eventType='").append(mEventType).append('\'')
               .append(", pushType='").append(mPushType).append('\'')
               .append(", receiptData='").append(mReceiptData).append('\'')
               .append(", date='").append(mDate).append('\'')
               .append("}");
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written into the parcel, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in this fixed order. Reordering them changes the layout that
        // the creator reads back.
        dest.writeString(mAppKey);
        dest.writeString(mServiceZone);
        dest.writeString(mPushType);
        dest.writeString(mEventType);
        dest.writeString(mReceiptData);
        dest.writeString(mDate);
    }
}
