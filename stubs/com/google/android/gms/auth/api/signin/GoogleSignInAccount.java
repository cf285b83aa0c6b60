// Stand-in for Play services' GoogleSignInAccount (sign-in is not rebuilt) (play-services-base, not a dependency here): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    /**
     * Every argument is dropped here, while Play services' GoogleSignInAccount keeps them for its
     * getters.
     */
    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, android.net.Uri photoUrl, String serverAuthCode, long expiration, String obfuscatedId, java.util.List<com.google.android.gms.common.api.Scope> scopes, String givenName, String familyName) {
    }
}
