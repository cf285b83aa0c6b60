// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the launcher: a() marks the controller launched.
package io.selvedex.sdk.m;

public class b_2 {
    public final io.selvedex.sdk.push.d_2 controller;

    public b_2(io.selvedex.sdk.push.d_2 controller) { this.controller = controller; }

    public void a() { controller.launched = true; }
}
