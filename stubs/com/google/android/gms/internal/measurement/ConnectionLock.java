// Stand-in for Play services measurement's connection lock class (Google's closed library, not
// served by Maven Central): app.analytics.PushTask only synchronizes on the class.
package com.google.android.gms.internal.measurement;

public final class ConnectionLock {
}
