/*
 * Describes a media attachment of a rich message: its type, its source and whether it can be
 * expanded, as filled in by RichMessage.fromJson. It also writes these to a Parcel.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    /**
     * 미디어(컨텐츠 파일) 종류를 정의합니다.
     */
    public enum MediaType {

        /**
         * 알 수 없음
         */
        UNKNOWN,

        /**
         * 이미지 파일
         */
        IMAGE,

        ;

        /**
         * Serves as the logging tag when RichMessage.fromJson rejects a media type.
         */
        public static final String simpleName = MediaType.class.getSimpleName();

    }

    public static final Creator<MediaInfo> CREATOR = new ParcelCreator(19);

    /**
     * 미디어 종류
     */
    public MediaType mediaType;
    /**
     * 미디어 파일 소스
     */
    public String source;
    /**
     * 이미지 확장 가능 여부
     */
    public boolean expandable;

    @Override
    public final String toString() {
        return "MediaInfo{" +
                "mediaType='" + mediaType.name() + '\'' +
                ", source='" + source + '\'' +
                ", expandable=" + expandable +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The type goes out as its enum name, then the source, then expandable as 1 or 0.
        dest.writeString(mediaType.name());
        dest.writeString(source);
        dest.writeInt(expandable ? 1 : 0);
    }

}
