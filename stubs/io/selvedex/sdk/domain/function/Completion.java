// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the callback that receives a call's Result.
package io.selvedex.sdk.domain.function;

public interface Completion<T> { void handle(T result); }
