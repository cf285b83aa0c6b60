/*
 * Holds a single Kotlin one-argument function as a public final callback field.
 */
package kr.co.velterio.moms.permission;

import kotlin.jvm.functions.Function1;

public final class PermissionAction {
    public final Function1 callback;

    public PermissionAction(Function1 callback) {
        this.callback = callback;
    }
}
