// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a registry task a dispatcher posts; i() runs it.
package io.selvedex.sdk.registry;

public class c_2 {
    public final Runnable task;

    public c_2(Runnable task) { this.task = task; }

    public static void i(c_2 target) { target.task.run(); }
}
