/*
 * Wraps a raw list and fixes, once at construction, whether it was null or empty.
 */
package kr.co.velterio.moms.permission;

import java.util.List;

public final class PermissionRequestList {
    public final List items;
    public final boolean empty;

    public PermissionRequestList(List items) {
        this.items = items;
        empty = items == null || items.isEmpty();
    }
}
