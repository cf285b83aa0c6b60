/*
 * Routes accessibility requests for the virtual children of a host to that host's state. The focus
 * lookup picks the host's accessibility or keyboard focus id, where Integer.MIN_VALUE means no
 * focus, and builds a NodeInfo for it through lookupIndex. onCommand passes actions aimed at the
 * host view itself to that view. For a virtual child it updates the host's focus fields and sends
 * the matching focus events. Clicks go to the ChipHost's chip.
 */
package R;

import chip.ChipHost;

import app.notification.TaggedDelegate;

import accessibility.NodeInfo;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

/** Node provider that forwards accessibility requests to a {@link ChipGroupHost}. */
public final class ChipAccessibilityHelper extends TaggedDelegate {
  public final ChipGroupHost host;


  /**
   * @param host The {@link ChipGroupHost} that this instance will provide Accessibility information
   *             for.
   */
  public ChipAccessibilityHelper(final ChipGroupHost host) {
    this.host = host;
  }


  @Override
  public final NodeInfo lookupPosition(final int position) {
    // 2 asks for the accessibility focus, anything else for the keyboard focus.
    final int focusedId = position == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ?
    host.accessibilityFocusedId :
    host.keyboardFocusedId;
    return focusedId == Integer.MIN_VALUE ? null : lookupIndex(focusedId);
  }

  @Override
  public final NodeInfo lookupIndex(final int index) {
    // Builds the node from the host's node info for this index via AccessibilityNodeInfo.obtain
    // and wraps the result in a new NodeInfo.
    final AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host.obtainNodeInfo(index).info);
    return new NodeInfo(info);
  }

  @Override
  public final boolean onCommand(
  final int virtualViewId, final int action, final Bundle args) {
    final View view = host.hostView;
    // View.NO_ID means the action targets the host view itself rather than a virtual child, so the
    // real view handles it.
    if (virtualViewId == View.NO_ID) {
      return view.performAccessibilityAction(action, args);
    }
    boolean handled = false;
    switch (action) {
    case AccessibilityNodeInfo.ACTION_FOCUS:
      handled = host.requestKeyboardFocus(virtualViewId);
      break;
    case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
      handled = host.clearKeyboardFocus(virtualViewId);
      break;
    case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
      final AccessibilityManager manager = host.accessibilityManager;
      // Accessibility focus is granted only while touch exploration is on; otherwise the action is
      // left unhandled and false is returned.
      if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
        final int previousId = host.accessibilityFocusedId;
        // Asking again for the child that already holds focus changes nothing and returns false.
        if (previousId != virtualViewId) {
          // The old holder is cleared, redrawn and announced before the new one is focused, so
          // listeners get a cleared event for the old id before the focused event for the new one.
          if (previousId != Integer.MIN_VALUE) {
            host.accessibilityFocusedId = Integer.MIN_VALUE;
            host.hostView.invalidate();
            host.sendEventForVirtualView(previousId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
          }
          host.accessibilityFocusedId = virtualViewId;
          view.invalidate();
          host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
          handled = true;
        }
      }
      break;
    case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
      // Only the child that currently holds accessibility focus can clear it; any other id returns
      // false.
      if (host.accessibilityFocusedId == virtualViewId) {
        host.accessibilityFocusedId = Integer.MIN_VALUE;
        view.invalidate();
        host.sendEventForVirtualView(
        virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        handled = true;
      }
      break;
    default:
      // Every other action casts the host to ChipHost, so a host of another type throws
      // ClassCastException here. Clicks on ids other than 0 and 1, and all other actions, fall
      // through to return false.
      final ChipHost chipHost = (ChipHost) host;
      if (action == AccessibilityNodeInfo.ACTION_CLICK) {
        final Chip chip = chipHost.chip;
        if (virtualViewId == 0) {
          return chip.performClick();
        }
        if (virtualViewId == 1) {
          // Virtual view 1 is the close icon: the chip runs its close-icon click listener and
          // reports the click; true only when a listener ran.
          return chip.performCloseIconClick();
        }
      }
    }
    return handled;
  }

}
