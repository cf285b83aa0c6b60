/*
 * A single-method supplier, so a lambda such as () -> null implements it; callers must handle a
 * null result.
 */
package inject;

/**
 * Hands out a dependency on demand; get() gives null when the dependency is not in the app.
 */
public interface DependencyProvider {
    Object get();
}
