/*
 * Turns the string key/value data of a received push into a message object. It copies scalar
 * fields such as messageId, badge and sound, parses the optional style and richMessage JSON
 * strings, and renders title and body as HTML spans when the style asks for it. When title, body
 * and rich message are all null, it reports the received data to InternalReporter at error level.
 * writeToParcel and the Parcel constructor must keep the same field order, because the second
 * reads back what the first wrote.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import logging.LogLevel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.cynovio.android.push.fcm.FirebaseMessageReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import reporting.InternalReporter;

/**
 * 푸시 전송 메시지를 정의합니다.
 */
public class CynoVioPushMessage implements Parcelable {

    public static final Creator<CynoVioPushMessage> CREATOR = new ParcelCreator(20);

    /**
     * 메시지 식별자
     */
    public final String messageId;
    /**
     * 푸시 메시지 구분자
     */
    public final String pushType;
    /**
     * 메시지 제목
     */
    public CharSequence title;
    /**
     * 메시지 내용
     */
    public CharSequence body;
    /**
     * 메시지 전송과 함께 설정된 배지 수
     */
    public final int badgeNumber;
    /**
     * 메시지 전송과 함께 설정된 알림 사운드
     */
    public final String sound;
    /**
     * 메시지 클릭 시 지정한 동작
     */
    public final String clickAction;
    /**
     * 메시지 수신 확인 활성화 여부
     */
    public final boolean isAnalyticsEnabled;
    /**
     * 메시지 수신 확인 데이터
     */
    public final String receiptData;
    /**
     * 스타일 정보
     */
    public StyleInfo style;
    /**
     * 리치 메시지 정보 (null 가능)
     */
    public RichMessage richMessage;
    /**
     * 전송받은 키/값 목록
     */
    public final Map extras;
    /**
     * Used only as the source passed to InternalReporter. writeToParcel does not write it, so an
     * instance rebuilt from a Parcel has a null receiver.
     */
    public FirebaseMessageReceiver receiver;

    /**
     * 새로운 메시지 인스턴스를 생성합니다.
     *
     * @param receiver  메시지를 수신한 리시버
     * @param title     메시지 제목
     * @param body      메시지 내용
     * @param extraData 전송받은 메시지 데이터의 키/값
     */
    public CynoVioPushMessage(FirebaseMessageReceiver receiver, String title, String body, Map extraData) {
        // For example, badge "3" gives 3, and an absent, empty or non-integer badge gives 0.
        // messageDeliveryReceipt is true only for "true" in any letter case.
        this.receiver = receiver;
        // Messages built from a data map are always tagged FCM, and the Parcel constructor falls
        // back to the same value when none was written.
        this.pushType = "FCM";
        this.extras = extraData;
        // An absent messageId becomes an empty string, while sound, clickAction and receiptData
        // below stay null when their keys are absent.
        this.messageId = extraData.containsKey("messageId") ? (String)extraData.get("messageId") : "";
        int badgeNumber = 0;
        try {
            badgeNumber = extraData.containsKey("badge") ? Integer.parseInt((String)extraData.get("badge")) : 0;
        } catch (NumberFormatException e) {
        }
        this.badgeNumber = badgeNumber;
        this.sound = (String)extraData.get("sound");
        this.clickAction = (String)extraData.get("clickAction");
        this.isAnalyticsEnabled = Boolean.parseBoolean((String)extraData.get("messageDeliveryReceipt"));
        this.receiptData = (String)extraData.get("messageDeliveryReceiptData");

        // Style json parsing.
        if (extraData.containsKey("style")) {
            // Only useHtmlStyle is read, so a style JSON without it gives useHtml false, and a
            // string that is not a JSON object leaves style null.
            try {
                String style = (String)extraData.get("style");
                JSONObject jsonObject = new JSONObject(style);
                boolean useHtmlStyle = jsonObject.optBoolean("useHtmlStyle");
                this.style = new StyleInfo();
                this.style.useHtml = useHtmlStyle;
            } catch (JSONException e) {
            }
        }

        // RichMessage json parsing.
        if (extraData.containsKey("richMessage")) {
            // Malformed JSON leaves richMessage null. Any valid object, even {}, yields a non-null
            // RichMessage because fromJson always returns an instance, and that also stops the
            // empty-message report below.
            try {
                String richMessage = (String)extraData.get("richMessage");
                JSONObject jsonObject = new JSONObject(richMessage);
                this.richMessage = RichMessage.fromJson(jsonObject);
            } catch (JSONException e) {
            }
        }

        // HTML is applied only when a style was parsed with useHtmlStyle true. For example, a
        // title of <b>Hi</b> becomes a bold spanned Hi, and otherwise keeps its tags as literal
        // text. A null input leaves the field null, and an empty one is stored as an empty string.
        boolean useHtml = (this.style != null && this.style.useHtml);
        if (title != null) {
            this.title = (useHtml && !TextUtils.isEmpty(title)) ? Html.fromHtml(title.toString(), Html.FROM_HTML_MODE_LEGACY) : title.toString();
        }

        if (body != null) {
            this.body = (useHtml && !TextUtils.isEmpty(body)) ? Html.fromHtml(body.toString(), Html.FROM_HTML_MODE_LEGACY) : body.toString();
        }

        // Only null fields count here, so an empty title string stored from an empty input does
        // not trigger the report.
        if (this.title == null && this.body == null && this.richMessage == null) {
            FirebaseMessageReceiver receiverRef = this.receiver;
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : (Set<Map.Entry>)extraData.entrySet()) {
                try {
                    Object value = entry.getValue();
                    // Null values are stored as the text null, values whose text parses as a JSON
                    // object are nested as objects, and all other values are stored as their text.
                    if (value == null) {
                        value = JSONObject.NULL.toString();
                    } else {
                        try {
                            String jsonString = value.toString();
                            value = new JSONObject(jsonString);
                        } catch (JSONException e) {
                            value = value.toString();
                        }
                    }

                    jsonObject.put(entry.getKey(), value);
                } catch (JSONException e) {
                    //ignore
                }
            }
            Map<String, Object> extra = new HashMap<String, Object>();
            String jsonString;
            // Indents the JSON by two spaces, and falls back to the compact form if indenting
            // throws.
            try {
                jsonString = jsonObject.toString(2);
            } catch (JSONException e) {
                jsonString = jsonObject.toString();
            }
            // The collected data travels as the single receivedData entry of the report's extra
            // map.
            extra.put("receivedData", jsonString);
            InternalReporter.report(receiverRef, LogLevel.ERROR, "NOTIFICATION", "Receive empty title, empty body, and empty rich message", null, null, null, extra, null);
        }
    }

    @Override
    public final String toString() {
        // org.json's put removes a key when given null, so unset fields such as sound or
        // richMessage are left out of the output. On a JSONException the default Object text is
        // returned instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put("messageId", messageId)
                    .put("pushType", pushType)
                    .put("title", title)
                    .put("body", body)
                    .put("badgeNumber", badgeNumber)
                    .put("sound", sound)
                    .put("clickAction", clickAction)
                    .put("isAnalyticsEnabled", isAnalyticsEnabled)
                    .put("receiptData", receiptData)
                    .put("style", style)
                    .put("richMessage", richMessage)
                    .put("extras", extras);
            return jsonObject.toString(2);
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the exact order the Parcel constructor reads them. Title and body go
     * through TextUtils so parcelable spans from Html.fromHtml are written with the text, and the
     * boolean is written as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(pushType);
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(body, dest, flags);
        dest.writeInt(badgeNumber);
        dest.writeString(sound);
        dest.writeString(clickAction);
        dest.writeInt(isAnalyticsEnabled ? 1 : 0);
        dest.writeString(receiptData);
        dest.writeParcelable(style, flags);
        dest.writeParcelable(richMessage, flags);
        dest.writeMap(extras);
    }

    /**
     * Null strings read back for messageId and pushType are replaced by an empty string and FCM,
     * and extras is refilled into a fresh HashMap.
     */
    public CynoVioPushMessage(Parcel in) {
        String messageIdValue = in.readString();
        messageId = (messageIdValue != null) ? messageIdValue : "";
        String pushTypeValue = in.readString();
        pushType = (pushTypeValue != null) ? pushTypeValue : "FCM";
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        body = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        badgeNumber = in.readInt();
        sound = in.readString();
        clickAction = in.readString();
        isAnalyticsEnabled = in.readInt() == 1;
        receiptData = in.readString();
        style = in.readParcelable(StyleInfo.class.getClassLoader());
        richMessage = in.readParcelable(RichMessage.class.getClassLoader());
        extras = new HashMap();
        in.readMap(extras, getClass().getClassLoader());
    }

}
