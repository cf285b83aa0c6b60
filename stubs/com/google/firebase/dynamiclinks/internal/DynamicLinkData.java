// Stand-in for Firebase's DynamicLinkData (owned by the dynamic-links work; written here only with
// the members app.analytics.ParcelCreator sets, ids 1 to 6 in turn).
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;

public final class DynamicLinkData {
    public String a;
    public String b;
    public int c;
    public long d;
    public Bundle e;
    public Uri f;
}
