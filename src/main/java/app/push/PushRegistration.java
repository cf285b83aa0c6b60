/*
 * Parses a push registration JSON object into final fields, reading uid as userId and timezoneId
 * as timeZone. It turns the activation timestamp into a Date and builds the consent flags with
 * defaults that depend on the language. getString throws JSONException when a required key is
 * missing, so construction fails. toString writes the fields back as indented JSON, nesting the
 * agreement as an object.
 */
package app.push;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRegistration {

  public final String pushType;
  public final String token;
  public final String userId;
  public final String country;
  public final String language;
  public final String timeZone;
  public final Agreement agreement;
  public final Date activatedDateTime;

  public PushRegistration(final JSONObject jsonObject) throws JSONException {
    super();
    pushType = jsonObject.getString("pushType");
    token = jsonObject.getString("token");
    userId = jsonObject.getString("uid");
    country = jsonObject.getString("country");
    language = jsonObject.getString("language");
    timeZone = jsonObject.getString("timezoneId");
    final String activatedDateTimeStr = jsonObject.getString("activatedDateTime");
    // With a trailing literal Z, the pattern reads the time in UTC, the zone set below. Otherwise
    // ZZZ parses a numeric offset.
    final SimpleDateFormat dateFormat =
        activatedDateTimeStr.endsWith("Z")
            ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.ENGLISH);
    // UTC matters only for the literal-Z pattern, which carries no offset of its own.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date = null;
    try {
      // A 29-character value with a colon at index 26 is taken as a numeric offset in +09:00 form.
      // The value is 23 characters up to the milliseconds plus a six-character offset. Dropping
      // the colon gives +0900, which the ZZZ pattern parses.
      date = dateFormat.parse(
          activatedDateTimeStr.length() != 29
          || !activatedDateTimeStr.substring(26, 27).equals(":")
          ? activatedDateTimeStr
          : activatedDateTimeStr.substring(0, 26) + activatedDateTimeStr.substring(27));
    } catch (final ParseException e) {
      // An unparseable date leaves activatedDateTime null.
    }
    activatedDateTime = date;

    // A missing key reads as false.
    final boolean isNotificationAgreement = jsonObject.optBoolean("isNotificationAgreement");
    final Agreement agreement = new Agreement(isNotificationAgreement);
    // Any language but "ko" defaults both ad flags to true. For "ko" they stay false, as the
    // single-flag constructor sets them. Explicit isAdAgreement and isNightAdAgreement keys
    // override either default.
    if (!language.equals("ko")) {
      agreement.allowAdvertisements = true;
      agreement.allowNightAdvertisements = true;
    }
    if (jsonObject.has("isAdAgreement")) {
      agreement.allowAdvertisements = jsonObject.getBoolean("isAdAgreement");
    }
    if (jsonObject.has("isNightAdAgreement")) {
      agreement.allowNightAdvertisements = jsonObject.getBoolean("isNightAdAgreement");
    }
    // The copy gives variant 1, so the stored agreement renders as JSON in toString.
    this.agreement = new Agreement(agreement);
  }

  public final String toString() {
    try {
      JSONObject jSONObject =
          new JSONObject()
              .put("pushType", pushType)
              .put("token", token)
              .put("userId", userId)
              .put("country", country)
              .put("language", language)
              .put("timeZone", timeZone);
      Object object = agreement;
      if (object == null) {
        object = JSONObject.NULL.toString();
      } else {
        try {
          // The agreement's JSON text is parsed back into a JSONObject so it nests as an object,
          // not a quoted string. If parsing fails, the plain string is used.
          object = new JSONObject(agreement.toString());
        } catch (final JSONException e) {
          object = agreement.toString();
        }
      }
      jSONObject = jSONObject.put("agreement", object);
      object = activatedDateTime;
      jSONObject = jSONObject.put("activatedDateTime", object);
      return jSONObject.toString(2);
    } catch (final JSONException jSONException) {

      return super.toString();
    }
  }
}
