// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): container.SdkComponents under its other package name.
package io.selvedex.sdk.core;

public class SdkComponents extends io.selvedex.sdk.container.SdkComponents implements ComponentHolder {}
