// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the type PushManager keeps its controller under.
package io.selvedex.sdk.push;

public abstract class PushControllerBase {}
