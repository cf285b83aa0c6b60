// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the error reporter the controller keeps.
package io.selvedex.sdk.core;

public interface ErrorReporter extends io.selvedex.sdk.reporting.ErrorReporter {}
