package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;
import core.SdkLogger;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A push button parsed from richMessage. Instances are only built by RichMessage.fromJson, which
 * leaves no field null, so toString and writeToParcel can call buttonType.name() directly.
 */
public class ButtonInfo implements Parcelable {

    /**
     * 버튼 종류를 정의합니다.
     */
    public enum ButtonType {

        /**
         * 알 수 없음
         */
        UNKNOWN,

        /**
         * 답장, 텍스트를 입력할 수 있습니다.
         */
        REPLY,

        /**
         * 앱 실행, 특정 앱을 실행할 수 있습니다.
         */
        OPEN_APP,

        /**
         * URL 이동, 특정 URL로 이동할 수 있습니다.
         */
        OPEN_URL,

        /**
         * 닫기, 단순히 푸시 메시지를 닫을 수 있습니다.
         */
        DISMISS,

        ;

        public static final String simpleName = ButtonType.class.getSimpleName();

        /**
         * 문자열로부터 {@link ButtonType}을 반환합니다.
         *
         * @param value 문자열 버튼 종류 값. {@link ButtonType#name()}과 일치하는 값.
         * @return 문자열로부터 해석한 {@link ButtonType}. 해당 값이 없거나 해석할 수 없을 경우 {@link ButtonType#UNKNOWN}을 반환합니다.
         */
        public static ButtonType fromString(String value) {
            // An empty or missing value is logged and mapped to UNKNOWN. The caller then drops the
            // button.
            if (TextUtils.isEmpty(value)) {
                SdkLogger.error(simpleName, "richMessage.buttons.buttonType MUST NOT be null or empty", null);
                return UNKNOWN;
            }

            // valueOf is case-sensitive. "OPEN_URL" parses, but "open_url" becomes UNKNOWN.
            try {
                return ButtonType.valueOf(value);
            } catch (IllegalArgumentException e) {
                SdkLogger.error(simpleName, "Invalid richMessage.buttons.buttonType=" + value, e);
                return UNKNOWN;
            }
        }

    }

    public static final Creator<ButtonInfo> CREATOR = new ParcelCreator(16);

    /**
     * 버튼 종류
     */
    public ButtonType buttonType;
    /**
     * 버튼 이름
     */
    public String name;
    /**
     * 링크 주소
     */
    public String link;
    /**
     * 설명
     */
    public String hint;

    @Override
    public final String toString() {
        return "ButtonInfo{" +
                "buttonType=" + buttonType.name() +
                ", name='" + name + '\'' +
                ", link='" + link + '\'' +
                ", hint='" + hint + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, so the reading side must read the same four
        // strings in the same order.
        dest.writeString(buttonType.name());
        dest.writeString(name);
        dest.writeString(link);
        dest.writeString(hint);
    }

}
