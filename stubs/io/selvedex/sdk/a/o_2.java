// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the component holder type (ComponentHolder) under its short name.
package io.selvedex.sdk.a;

public interface o_2 {}
