/*
 * Equality that tolerates null: two nulls are equal, and otherwise a.equals(b) decides when a is
 * non-null.
 */
package common;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
