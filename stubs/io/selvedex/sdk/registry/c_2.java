// Stands in for the marketing SDK's registry task (the tracker job owns io.selvedex.*; only i() here).
package io.selvedex.sdk.registry;

public class c_2 {
    public static void i(c_2 task) {
    }
}
