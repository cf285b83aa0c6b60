// Stands in for Firebase common's registrar (Google Maven only): safeValue makes a value safe as a user-agent token.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
