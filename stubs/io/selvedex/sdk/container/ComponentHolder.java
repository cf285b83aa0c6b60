// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the holder of the SDK's components.
package io.selvedex.sdk.container;

public interface ComponentHolder extends io.selvedex.sdk.a.o_2 {}
