/*
 * Carries the loosely typed fields of a push request and runs the token flow: send asks the
 * loader's push service for a token, and register posts it with the previous token, locale and
 * optional consent as JSON to the push server, checks the answer's header and saves the returned
 * token in the push type's preferences. Fields are plain Objects cast on use, so send or register
 * on an analytics request fails with ClassCastException.
 */
package requests;

import android.content.Context;

import app.push.Agreement;
import app.push.PushConfig;
import app.push.PushRegistration;
import app.push.PushServiceLoader;
import app.storage.PushStorage;
import callback.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push request whose fields depend on its use. A token registration holds the context (key),
 * the PushServiceLoader (target), the consent (extra, may be null), the token kept before the
 * renewal (payload, a PushStorage) and the stored token (value). An analytics event holds app key
 * (key), ServiceZone (target), push type (value), event type (kind), receipt data (extra) and date
 * (payload).
 */
public final class TokenRequest {
    /** Base URL of the push server; the system property "push.server" sets it. */
    public static final String SERVER = "push.server";

    public final int type;
    public Object key;
    public Object target;
    public Object extra;
    public Object payload;
    public Object kind;
    public Object value;

    public TokenRequest(int type) {
        this.type = type;
    }

    /** Asks the loader's push service for the current token; the callback registers it. */
    public void send(String storedToken, ResultCallback callback) {
        // key must hold a Context and target a PushServiceLoader; the token comes back through
        // callback rather than as a return value.
        PushServiceLoader loader = (PushServiceLoader) target;
        loader.pushService.requestToken((Context) key, callback);
    }

    /** Registers token with the push server and keeps it once the server has taken it. */
    public PushRegistration register(String token) throws IOException, JSONException {
        PushServiceLoader loader = (PushServiceLoader) target;
        PushConfig config = loader.config;
        String pushType = loader.pushService.getPushType();
        JSONObject body = new JSONObject()
                .put("pushType", pushType)
                .put("token", token)
                .put("oldToken", payload == null ? null : ((PushStorage) payload).token)
                .put("country", config.country)
                .put("language", config.language)
                .put("timezoneId", TimeZone.getDefault().getID())
                .put("uid", "");
        // Without a consent object the three agreement fields are left out of the body.
        if (extra != null) {
            Agreement agreement = (Agreement) extra;
            body.put("isNotificationAgreement", agreement.allowNotifications)
                    .put("isAdAgreement", agreement.allowAdvertisements)
                    .put("isNightAdAgreement", agreement.allowNightAdvertisements);
        }
        URL url = new URL(System.getProperty(SERVER, "http://localhost:8089") + "/push/v2.4/appkeys/" + config.appKey + "/tokens");
        JSONObject answer = new JSONObject(post(url, body.toString()));
        JSONObject header = answer.getJSONObject("header");
        // Status 200 alone is not success; a false header flag throws IOException with the
        // server's code and message, or 0 and an empty string when absent.
        if (!header.getBoolean("isSuccessful")) {
            throw new IOException(header.optInt("resultCode") + ": " + header.optString("resultMessage"));
        }
        PushRegistration registration = new PushRegistration(answer.getJSONObject("token"));
        // Saved only after success, so a failed call keeps the previous stored token; the value
        // saved is the server's, not the argument.
        loader.storage.getPreferences(loader.context, pushType).put("token", registration.token);
        return registration;
    }

    /**
     * Posts body as UTF-8 JSON and returns the response text; any status but 200, including other
     * 2xx codes, throws IOException.
     */
    private static String post(URL url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Five seconds each to connect and between reads; a stall ends in
            // SocketTimeoutException, an IOException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(answer);
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
