// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): told when the SDK's starter is ready.
package io.selvedex.sdk.g;

public interface g_2 { void a(); }
