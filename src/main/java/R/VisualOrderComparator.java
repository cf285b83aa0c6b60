/*
 * Orders NodeInfo nodes into visual reading order by their bounds. It compares the top edge first,
 * then the leading edge, then the bottom edge, then the trailing edge. The two Rect fields are
 * reused as scratch space on every call, so one instance should not serve two sorts at the same
 * time.
 */
package R;

import app.analytics.Settings2;

import accessibility.NodeInfo;

import android.graphics.Rect;

import java.util.Comparator;

/**
 * Compares the two nodes based on the bounds and chooses the appropriate node as the next node in
 * visual order.
 *
 */
public final class VisualOrderComparator implements Comparator<Object> {
  public final boolean rtl;
  public final Settings2 helper;
  public final Rect rectA = new Rect();
  public final Rect rectB = new Rect();

  public VisualOrderComparator(final boolean rtl, final Settings2 helper) {
    super();
    this.rtl = rtl;
    this.helper = helper;
  }

  @Override
  public final int compare(final Object o1, final Object o2) {
    helper.getClass();
    final NodeInfo a = (NodeInfo)o1;
    NodeInfo b = (NodeInfo)o2;
    a.getBounds(rectA);
    b.getBounds(rectB);
    if (rectA.top < rectB.top) return -1;
    if (rectA.top > rectB.top) return 1;
    // The left-edge result flips in right-to-left layouts. With left 10 against 50, LTR returns -1
    // so a comes first, while RTL returns 1 so b comes first.
    if (rectA.left < rectB.left) return rtl ? 1 : -1;
    if (rectA.left > rectB.left) return rtl ? -1 : 1;
    if (rectA.bottom < rectB.bottom) return -1;
    if (rectA.bottom > rectB.bottom) return 1;
    if (rectA.right < rectB.right) return rtl ? 1 : -1;
    if (rectA.right > rectB.right) return rtl ? -1 : 1;
    return 0;
  }
}
