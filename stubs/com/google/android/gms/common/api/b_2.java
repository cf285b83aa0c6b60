// Stand-in for Play services' internal API options marker (obfuscated common.api.b_2).
package com.google.android.gms.common.api;

public interface b_2 {
}
