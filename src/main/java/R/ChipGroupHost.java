/*
 * Tracks which virtual child of a host view holds accessibility and keyboard focus, builds node
 * info for virtual ids and sends accessibility events for them. The focus ids are plain public
 * fields that callers share. The two keyboard methods keep keyboardFocusedId consistent and report
 * whether anything changed.
 */
package R;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfo;

/**
 * The view whose virtual children a ChipAccessibilityHelper serves: which virtual view holds the
 * accessibility and keyboard focus (Integer.MIN_VALUE for none).
 */
public class ChipGroupHost {
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    /**
     * Integer.MIN_VALUE means no virtual view is focused, so no real virtual id may take that
     * value.
     */
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipGroupHost(View hostView) {
        this.hostView = hostView;
        this.accessibilityManager = (AccessibilityManager) hostView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Node info of virtual view id. */
    public NodeInfo obtainNodeInfo(int id) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(hostView, id);
        return new NodeInfo(info);
    }

    /**
     * Returns false and changes nothing when id already has focus. For example, with 3 focused,
     * requesting 3 gives false, while requesting 5 gives true and moves focus to 5.
     */
    public boolean requestKeyboardFocus(int id) {
        if (keyboardFocusedId == id) {
            return false;
        }
        keyboardFocusedId = id;
        return true;
    }

    /**
     * Only the view that holds keyboard focus can clear it: clearing 5 while 3 is focused returns
     * false and keeps 3.
     */
    public boolean clearKeyboardFocus(int id) {
        if (keyboardFocusedId != id) {
            return false;
        }
        keyboardFocusedId = Integer.MIN_VALUE;
        return true;
    }

    public void sendEventForVirtualView(int id, int eventType) {
        // With no accessibility service enabled no event is built, so callers need not check
        // first.
        if (!accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        // Ties the event to the virtual child id rather than to the host view itself.
        event.setSource(hostView, id);
        hostView.getParent().requestSendAccessibilityEvent(hostView, event);
    }
}
