// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): reports the SDK's internal errors to its log.
package io.selvedex.sdk.core;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.reporting.ErrorReporter;

public class DefaultErrorReporter implements ErrorReporter {
    @Override
    public void report(String message) { AbxLog.d(message, true); }
}
