package view;

import java.util.WeakHashMap;

/** View support state: per-view data kept while the view lives. */
public final class ViewSupport {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
