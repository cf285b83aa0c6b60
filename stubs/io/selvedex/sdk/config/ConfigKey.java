// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the keys of the SDK's DataRegistry; the name's prefix gives the value type, the code is
// what the stored copy keeps.
package io.selvedex.sdk.config;

public enum ConfigKey {
    BOOLEAN_ENABLE_ADID_TRACKING, BOOLEAN_IS_DO_NOT_DISTURB_ENABLE, BOOLEAN_IS_PUSH_ENABLE,
    BOOLEAN_IS_PUSH_ENABLE_OS, INT_IN_APP_MESSAGE_MINUTES_TO_EXPIRY, LONG_PUSH_DB_PRIORITY,
    LONG_PUSH_DB_VISIBILITY, STRING_ABX_NOTIFICATION_ID, STRING_DFN_ID, STRING_DO_NOT_DISTURB_TIME_RANGE,
    STRING_IN_APP_MESSAGE_CHECKSUM, STRING_IN_APP_MESSAGE_COMMON_JS_URL, STRING_LAST_FIRSTOPEN_ID,
    STRING_REGISTRATION_ID, STRING_USER_ID, STRING_APPKEY, STRING_SECRETKEY,
    /** 0 while the SDK runs; 2 or more when it is stopped (gdpr, stop, pause). */
    INT_SDK_STATE;

    public final DataType type = DataType.valueOf(name().substring(0, name().indexOf('_')));

    public int code() { return ordinal(); }

    public static ConfigKey fromCode(int code) { return values()[code]; }
}
