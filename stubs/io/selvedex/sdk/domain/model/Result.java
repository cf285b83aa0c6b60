// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the outcome of an SDK call: a value or an Error.
package io.selvedex.sdk.domain.model;

public class Result<T> {
    public final T value;

    public Result(T value) { this.value = value; }
}
