// Reads SwipeDismissBehavior's package-private swipeDirection (the material library has no getter
// for it); lives in the library's package for that reason only.
package com.google.android.material.behavior;

public final class SwipeDirection {
    private SwipeDirection() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
