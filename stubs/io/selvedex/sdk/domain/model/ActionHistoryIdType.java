// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): whose action history is asked for.
package io.selvedex.sdk.domain.model;

public enum ActionHistoryIdType { USER_ID, DEVICE_ID }
