// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): thrown for a call the SDK's current state does not take.
package io.selvedex.sdk.n;

public class a_2 extends IllegalStateException {}
