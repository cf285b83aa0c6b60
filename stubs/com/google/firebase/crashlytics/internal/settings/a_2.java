// Stand-in for Crashlytics' internal settings value (obfuscated a_2); nothing of it is read here.
package com.google.firebase.crashlytics.internal.settings;

public final class a_2 {
}
