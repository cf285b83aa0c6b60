/*
 * Carries a numeric push error code and the raw message as an unchecked exception. The exception
 * message joins them as "code:message", so code 400 with "Bad" gives "400:Bad". toString renders
 * code, message and cause as JSON indented by two spaces, and falls back to the default form if
 * building the JSON fails.
 */
package com.cynovio.android.push;

import listeners.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CynoVioPushException extends RuntimeException {

    private static final long serialVersionUID = 3729221093592825924L;

    private final int mCode;
    private final String mOriginalMessage;


    public CynoVioPushException(int code, String originalMessage, Exception cause) {
        super(code + ":" + originalMessage, cause);

        mCode = code;
        mOriginalMessage = originalMessage;
    }

    public final int getCode() {
        return mCode;
    }

    @Override
    public final String toString() {
        try {
            return new JSONObject()
                    .put("code", mCode)
                    .put("message", mOriginalMessage)
                    .put("cause", getCause())
                    .toString(2);
        } catch (JSONException ignored) {}
        return super.toString();
    }

    public CynoVioPushException(ErrorInfo error) {
        // The error's cause is cast to JSONException before being passed on as the cause.
        this(error.code, (String) error.message, (JSONException) error.cause);
    }
}
