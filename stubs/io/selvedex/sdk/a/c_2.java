// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's components (SdkComponents) under the short names the initializing state reads:
// a = context, g = registry, d = controller, j = provider, i = starter and y = the starter that
// reports the start.
package io.selvedex.sdk.a;

import android.content.Context;

public class c_2 implements o_2 {
    public Context a;
    public io.selvedex.sdk.k.a_2 g;
    public Object d;
    public io.selvedex.sdk.g.e_2 j;
    public io.selvedex.sdk.g.d_2 i;
    public io.selvedex.sdk.g.d_2 y;
}
