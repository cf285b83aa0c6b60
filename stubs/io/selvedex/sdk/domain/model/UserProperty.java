// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a user property.
package io.selvedex.sdk.domain.model;

public class UserProperty extends v_2 {}
