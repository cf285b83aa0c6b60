// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a user property (UserProperty under its short name).
package io.selvedex.sdk.domain.model;

public class v_2 {}
