// Stands in for the marketing SDK's push controller (the tracker job owns io.selvedex.*; only b() here).
package io.selvedex.sdk.push;

public class d_2 {
    public void b() {
    }
}
