// Stand-in for Play services' Status (owned by the dynamic-links work; written here only with the
// constructor app.analytics.ParcelCreator calls, which the served class lacks).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public Status(int statusCode, String message, PendingIntent resolution, ConnectionResult connectionResult) {
    }
}
