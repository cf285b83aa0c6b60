/*
 * Static weak-keyed map: an entry disappears once its key object is no longer otherwise reachable.
 */
package app.view;

import java.util.WeakHashMap;

/** Per-view data kept while the view lives. */
public final class ViewHelper {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }
}
