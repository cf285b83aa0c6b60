// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): wraps the launcher as a start action.
package io.selvedex.sdk.o;

public class b_2 {
    public final io.selvedex.sdk.m.b_2 launcher;

    public b_2(io.selvedex.sdk.m.b_2 launcher) { this.launcher = launcher; }

    public void a() { launcher.a(); }
}
