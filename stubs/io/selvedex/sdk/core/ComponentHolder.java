// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): container.ComponentHolder under its other package name.
package io.selvedex.sdk.core;

public interface ComponentHolder extends io.selvedex.sdk.container.ComponentHolder {}
