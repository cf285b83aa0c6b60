/*
 * Builds a rich message from its JSON object, keeping each part (group, large icon, media,
 * buttons) only when its required fields pass checks, and logging through SdkLogger most parts it
 * drops. Every part stays null when its key is absent, so callers must null-check each field. The
 * result is Parcelable and writes its parts in a fixed order.
 */
package com.cynovio.android.push.message;

import app.analytics.ParcelCreator;

import core.SdkLogger;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichMessage implements Parcelable {

    public static final Creator<RichMessage> CREATOR = new ParcelCreator(21);

    /**
     * 그룹 정보
     */
    public GroupInfo group;
    /**
     * 큰 아이콘 정보
     */
    public LargeIconInfo largeIcon;
    /**
     * 미디어 파일 정보
     */
    public MediaInfo media;
    /**
     * 버튼 정보 목록
     */
    public ArrayList<ButtonInfo> buttons;

    /**
     * JSON 객체로부터 인스턴스를 생성합니다.
     *
     * @param object 리치 메시지 JSON 객체
     * @return 초기화된 인스턴스
     */
    public static RichMessage fromJson(final JSONObject object) {
        // A group needs a JSON object with a non-empty key, and a missing description is stored as
        // an empty string.
        GroupInfo group = null;
        if (object.has("group")) {
            JSONObject groupObject = object.optJSONObject("group");
            if (groupObject != null) {
                String key = groupObject.optString("key");
                if (!TextUtils.isEmpty(key)) {
                    String description = groupObject.optString("description");
                    if (description == null) {
                        description = "";
                    }

                    group = new GroupInfo();
                    group.key = key;
                    group.description = description;
                } else {
                    SdkLogger.error(GroupInfo.class.getSimpleName(), "group.key is invalid : " + key, null);
                }
            }
        }

        // The large icon is kept only when source is a non-empty string. A non-object value under
        // largeIcon is dropped without a log.
        LargeIconInfo largeIcon = null;
        if (object.has("largeIcon")) {
            JSONObject largeIconObject = object.optJSONObject("largeIcon");
            if (largeIconObject != null) {
                String source = largeIconObject.optString("source");
                if (!TextUtils.isEmpty(source)) {
                    largeIcon = new LargeIconInfo();
                    largeIcon.source = source;
                } else {
                    SdkLogger.error(LargeIconInfo.class.getSimpleName(), "largeIcon.source is invalid : " + source, null);
                }
            }
        }

        MediaInfo media = null;
        if (object.has("media")) {
            JSONObject mediaObject = object.optJSONObject("media");
            if (mediaObject != null) {
                // mediaType must match an enum name exactly. IMAGE works, while image, an empty
                // value or the literal UNKNOWN all leave the type UNKNOWN, so the media part is
                // dropped.
                MediaInfo.MediaType mediaType = MediaInfo.MediaType.UNKNOWN;
                String mediaTypeString = mediaObject.optString("mediaType");
                if (TextUtils.isEmpty(mediaTypeString)) {
                    SdkLogger.error(MediaInfo.MediaType.simpleName, "richMessage.media.mediaType cannot null or empty.", null);
                } else {
                    try {
                        mediaType = MediaInfo.MediaType.valueOf(mediaTypeString);
                    } catch (IllegalArgumentException e) {
                        SdkLogger.error(MediaInfo.MediaType.simpleName, "richMessage.media.mediaType=" + mediaTypeString + " is not supported.", e);
                    }
                }

                if (mediaType == MediaInfo.MediaType.UNKNOWN) {
                    SdkLogger.error(MediaInfo.class.getSimpleName(), "media.mediaType is unknown", null);
                } else {
                    // Once the type is known, an empty source still drops the media, and
                    // expandable defaults to false when absent.
                    String source = mediaObject.optString("source");
                    if (!TextUtils.isEmpty(source)) {
                        boolean expandable = mediaObject.optBoolean("expandable");
                        media = new MediaInfo();
                        media.mediaType = mediaType;
                        media.source = source;
                        media.expandable = expandable;
                    } else {
                        SdkLogger.error(MediaInfo.class.getSimpleName(), "media.source is invalid : " + source, null);
                    }
                }
            }
        }

        // buttons is null when the key is absent. It is an empty list when the key is present but
        // holds no array or every entry is invalid.
        ArrayList<ButtonInfo> buttons = null;
        if (object.has("buttons")) {
            JSONArray buttonsArray = object.optJSONArray("buttons");
            buttons = new ArrayList<>();
            // Checking buttonsArray in the loop condition turns a buttons value that is not an
            // array into an empty list instead of a null one.
            for (int idx = 0; buttonsArray != null && idx < buttonsArray.length(); idx++) {
                JSONObject buttonObject = buttonsArray.optJSONObject(idx);
                ButtonInfo button = null;
                if (buttonObject != null) {
                    // fromString logs its own error for an empty or unknown type, so a bad type
                    // produces two log lines.
                    ButtonInfo.ButtonType buttonType = ButtonInfo.ButtonType.fromString(buttonObject.optString("buttonType"));
                    if (buttonType == ButtonInfo.ButtonType.UNKNOWN) {
                        SdkLogger.error(ButtonInfo.class.getSimpleName(), "button.buttonType is unknown", null);
                    } else {
                        String name = buttonObject.optString("name");
                        // Only name is required, and link and hint come back as empty strings when
                        // absent. For example, the entries {OPEN_URL, name Go}, {reply, name x}
                        // and the number 5 yield one button, since reply is not an exact enum name
                        // and 5 is not an object.
                        if (!TextUtils.isEmpty(name)) {
                            String link = buttonObject.optString("link");
                            String hint = buttonObject.optString("hint");
                            button = new ButtonInfo();
                            button.buttonType = buttonType;
                            button.name = name;
                            button.link = link;
                            button.hint = hint;
                        } else {
                            SdkLogger.error(ButtonInfo.class.getSimpleName(), "button.name is invalid : " + name, null);
                        }
                    }
                }

                if (button != null) {
                    buttons.add(button);
                }

            }
        }

        // fromJson never returns null, even for an empty object, so a present richMessage always
        // yields an instance.
        RichMessage richMessage = new RichMessage();
        richMessage.group = group;
        richMessage.largeIcon = largeIcon;
        richMessage.media = media;
        richMessage.buttons = buttons;
        return richMessage;
    }

    @Override
    public final String toString() {
        return "RichMessage{" +
                "group=" + group +
                ", largeIcon=" + largeIcon +
                ", media=" + media +
                ", buttons=" + buttons +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parts are written in the order group, large icon, media, buttons, and code reading them
        // back must follow the same order. Null parts and a null list are passed through as they
        // are.
        dest.writeParcelable(group, flags);
        dest.writeParcelable(largeIcon, flags);
        dest.writeParcelable(media, flags);
        dest.writeTypedList(buttons);
    }

}
