/*
 * Holds one push analytics event, either OPENED or RECEIVED, built from a TokenRequest or restored
 * from a Parcel. isValid gates use of the event, and toJson produces the payload with event type,
 * time and receipt data. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so changing one side requires changing the other. Both constructors stamp the
 * current formatted time when no date is supplied.
 */
package com.cynovio.android.push.analytics;

import app.analytics.ParcelCreator;

import common.DateUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import requests.TokenRequest;

import app.core.NhnLogger;
import app.core.ServiceZone;

public class AnalyticsEvent implements Parcelable, Serializable {

    private static final long serialVersionUID = 5648141905575776964L;

    public static final Creator<AnalyticsEvent> CREATOR = new ParcelCreator(13);


    private final String mAppKey;
    private final String mServiceZone;
    private final String mEventType;
    private final String mPushType;
    private final String mReceiptData;
    private final String mDate;


    public AnalyticsEvent(TokenRequest request) {
        mAppKey = (String) request.key;

        final ServiceZone serviceZone = (ServiceZone) request.target;
        // A null zone leaves the name null, which isValid later rejects as uninitialized.
        mServiceZone = (null == serviceZone ? null : serviceZone.name);

        mPushType = (String) request.value;
        mEventType = (String) request.kind;
        mReceiptData = (String) request.extra;
        // A null or empty payload means "now", formatted by DateUtils.
        mDate = (StringUtils.isEmpty((String) request.payload) ? DateUtils.format(new Date()) : (String) request.payload);
    }

    public final String getAppKey() {
        return mAppKey;
    }

    public final String getServiceZone() {
        return mServiceZone;
    }

    /**
     * Checks run in order and only the first failure is logged; a missing app key plus an unknown
     * event type logs only the initialization message.
     */
    public final boolean isValid() {
        boolean result = true;
        if (null == mAppKey || null == mServiceZone) {
            NhnLogger.error("AnalyticsEvent", "CynoVioPush has never been initialized.", null);
            result = false;
        } else if (null == mEventType || !(mEventType.equals("OPENED") || mEventType.equals("RECEIVED"))) {
            NhnLogger.error("AnalyticsEvent", "\"" + mEventType + "\" is an unknown event type.", null);
            result = false;
        } else if (null == mPushType || !(mPushType.equals("FCM") || mPushType.equals("ADM"))) {
            NhnLogger.error("AnalyticsEvent", "Push type \"" + mPushType + "\" does not support analytics.", null);
            result = false;
        } else if (null == mReceiptData) {
            NhnLogger.error("AnalyticsEvent", "Cannot find receipt data.", null);
            result = false;
        }
        return result;
    }

    /**
     * Only event type, date and receipt data go into the JSON; app key, zone and push type do not.
     */
    public final String toJson() throws JSONException {
        final JSONObject json = new JSONObject()
                .put("event", mEventType)
                .put("eventDateTime", mDate);
        if (null != mReceiptData) {
            // Receipt data must be JSON object text, otherwise the JSONException escapes to the
            // caller.
            json.put("messageDeliveryReceiptData", new JSONObject(mReceiptData));
        }
        return json.toString();
    }

    @Override
    public final String toString() {
        return "AnalyticsEvent"
                + "{appKey='" + mAppKey + '\''
                + ", serviceZone=" + mServiceZone
                + ", eventType='" + mEventType + '\''
                + ", pushType='" + mPushType + '\''
                + ", receiptData='" + mReceiptData + '\''
                + ", date='" + mDate + '\''
                + '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is app key, zone, push type, event type, receipt data, date; the constructor
        // below reads in the same sequence.
        dest.writeString(mAppKey);
        dest.writeString(mServiceZone);
        dest.writeString(mPushType);
        dest.writeString(mEventType);
        dest.writeString(mReceiptData);
        dest.writeString(mDate);
    }

    public AnalyticsEvent(Parcel in) {
        mAppKey = in.readString();
        mServiceZone = in.readString();
        mPushType = in.readString();
        mEventType = in.readString();
        mReceiptData = in.readString();

        final String date = in.readString();
        // An empty stored date is re-stamped with the time of unparcelling.
        mDate = (StringUtils.isEmpty(date) ? DateUtils.format(new Date()) : date);
    }

}
