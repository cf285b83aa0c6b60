/*
 * Checks that PushRegistration reads an activation time with a Z suffix as UTC, whatever the
 * default zone.
 */
package app.push;

import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;

public class PushRegistrationTest {

    @Test
    public void activationTimeInUtcIsReadAsUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A default nine hours ahead of UTC would expose any parse that ignores the suffix.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            PushRegistration registration = new PushRegistration(new JSONObject()
                    .put("pushType", "FCM").put("token", "t").put("uid", "").put("country", "KR")
                    .put("language", "ko").put("timezoneId", "Asia/Seoul")
                    .put("activatedDateTime", "2026-12-16T01:02:03.000Z"));
            assertEquals(Instant.parse("2026-12-16T01:02:03Z").toEpochMilli(),
                    registration.activatedDateTime.getTime());
        } finally {
            // Restores the previous default so later tests in the same JVM are unaffected.
            TimeZone.setDefault(zone);
        }
    }
}
