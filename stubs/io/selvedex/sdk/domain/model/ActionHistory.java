// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an action-history entry.
package io.selvedex.sdk.domain.model;

public class ActionHistory {}
