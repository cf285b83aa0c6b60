/*
 * Holds the source string of a rich message's large icon, set by RichMessage.fromJson only when
 * that source is non-empty, and writes it to a Parcel as one string.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class LargeIconInfo implements Parcelable {

    public static final Creator<LargeIconInfo> CREATOR = new ParcelCreator(18);

    /**
     * 이미지 소스
     */
    public String source;

    @Override
    public final String toString() {
        return "LargeIconInfo{" +
                "source='" + source + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
    }

}
