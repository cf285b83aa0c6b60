// Stands in for the marketing SDK's completion callback (the tracker job owns io.selvedex.*; minimal here).
package io.selvedex.sdk.domain.function;

public interface Completion<T> {
    void handle(T data);
}
