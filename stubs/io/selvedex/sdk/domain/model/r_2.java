// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the start callback (ResultCallback under its short name): a(status, message).
package io.selvedex.sdk.domain.model;

public interface r_2<T> {
    enum a_2 { SUCCESS, FAILURE }

    void a(a_2 status, String message);
}
