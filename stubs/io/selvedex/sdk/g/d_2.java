// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's starter: j() starts it, a(listener) runs the listener once started, a(callback)
// reports the start to a callback.
package io.selvedex.sdk.g;

import io.selvedex.sdk.domain.model.r_2;

public class d_2 {
    public boolean started;

    public void j() { started = true; }

    public void a(g_2 listener) {
        if (started) listener.a();
    }

    public void a(r_2<String> callback) { callback.a(r_2.a_2.SUCCESS, "started"); }
}
