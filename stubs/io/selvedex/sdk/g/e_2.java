// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the device data provider; a() prepares it.
package io.selvedex.sdk.g;

public class e_2 {
    public boolean ready;

    public void a() { ready = true; }
}
