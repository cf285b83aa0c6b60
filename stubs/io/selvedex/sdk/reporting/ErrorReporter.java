// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): where the SDK reports internal errors.
package io.selvedex.sdk.reporting;

public interface ErrorReporter { void report(String message); }
