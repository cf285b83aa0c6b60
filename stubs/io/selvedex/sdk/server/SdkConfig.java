// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's settings.
package io.selvedex.sdk.server;

public class SdkConfig {}
