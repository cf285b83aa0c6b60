/*
 * Adds reading of bounds to the wrapped platform node info.
 */
package accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The node info that helpers and comparators read bounds from.
 */
public class NodeInfo extends app.accessibility.NodeInfo {

    public NodeInfo(AccessibilityNodeInfo info) {
        super(info);
    }

    /** The node's bounds in its parent's coordinates. */
    @SuppressWarnings("deprecation")
    public void getBounds(Rect outBounds) {
        // Fills the caller's Rect in place, so one Rect can be reused across nodes. The platform
        // call is deprecated, hence the suppression.
        info.getBoundsInParent(outBounds);
    }
}
