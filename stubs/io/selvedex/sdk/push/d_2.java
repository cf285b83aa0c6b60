// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the controller (PushController) under its short name: k = its launcher, e() = launched,
// a() = install referrer received.
package io.selvedex.sdk.push;

public abstract class d_2 extends PushControllerBase {
    public final io.selvedex.sdk.m.b_2 k = new io.selvedex.sdk.m.b_2(this);
    public boolean launched;

    public boolean e() { return launched; }

    public void a() { onInstallReferrerReceived(); }

    /** Idle-time work; the stand-in has none queued. */
    public void b() {}

    public abstract void onInstallReferrerReceived();
}
