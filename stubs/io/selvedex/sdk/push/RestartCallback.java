// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the callback type of restart calls.
package io.selvedex.sdk.push;

import io.selvedex.sdk.domain.model.ResultCallback;

public interface RestartCallback extends ResultCallback<String> {}
