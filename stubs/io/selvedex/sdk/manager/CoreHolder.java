// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): holder type of the SDK core.
package io.selvedex.sdk.manager;

public interface CoreHolder {}
