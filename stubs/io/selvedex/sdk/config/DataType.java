// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the value types of the SDK's DataRegistry.
package io.selvedex.sdk.config;

public enum DataType { BOOLEAN, INT, LONG, DOUBLE, STRING }
