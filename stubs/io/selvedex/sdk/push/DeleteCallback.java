// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the callback type of delete calls.
package io.selvedex.sdk.push;

import io.selvedex.sdk.domain.model.ResultCallback;

public interface DeleteCallback extends ResultCallback<String> {}
