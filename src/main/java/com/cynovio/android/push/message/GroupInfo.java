/*
 * Holds the key and description of a notification group, which RichMessage.fromJson fills in only
 * when the key is non-empty, and writes both strings to a Parcel with the key first.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfo implements Parcelable {

    public static final Creator<GroupInfo> CREATOR = new ParcelCreator(17);

    /**
     * 그룹 식별자
     */
    public String key;
    /**
     * 그룹 설명
     */
    public String description;

    @Override
    public final String toString() {
        return "GroupInfo{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(description);
    }

}
