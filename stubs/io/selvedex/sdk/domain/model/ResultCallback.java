// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the callback of initialize / deleteUserData / restartSdk.
package io.selvedex.sdk.domain.model;

public interface ResultCallback<T> extends r_2<T> {
    enum Status { SUCCESS, FAILURE }

    void onResult(Status status, String message);

    @Override
    default void a(r_2.a_2 status, String message) { onResult(Status.valueOf(status.name()), message); }
}
