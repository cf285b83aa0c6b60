// Stands in for the marketing SDK's scheduled job (the tracker job owns io.selvedex.*; only a() here).
package io.selvedex.sdk.o;

public class b_2 {
    public void a() {
    }
}
