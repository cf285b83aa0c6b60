/*
 * Holds the one flag telling CynoVioPushMessage whether to render title and body through
 * Html.fromHtml. It is set from the useHtmlStyle key of the style JSON and written to a Parcel as
 * 1 or 0.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleInfo implements Parcelable {

    public static final Creator<StyleInfo> CREATOR = new ParcelCreator(22);

    /**
     * HTML 태그를 나타내는 문자열을 스타일로 적용할지 여부
     */
    public boolean useHtml;

    @Override
    public final String toString() {
        return "StyleInfo{" +
                "useHtml='" + useHtml + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(useHtml ? 1 : 0);
    }

}
