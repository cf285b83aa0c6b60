/*
 * Checks under Robolectric that VisualOrderComparator sorts accessibility nodes by their bounds:
 * top, then left, bottom and right ascending, and in right-to-left mode left and right descending.
 * For right to left, right (left 50) leads; narrower and shorter beat left on bottom 5; shorter's
 * right 20 then beats narrower's 15.
 */
package R;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfo;
import app.analytics.Settings2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisualOrderComparatorTest {

    @SuppressWarnings("deprecation")
    private static NodeInfo node(int left, int top, int right, int bottom) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setBoundsInParent(new Rect(left, top, right, bottom));
        return new NodeInfo(info);
    }

    private static List<NodeInfo> sorted(boolean rtl, NodeInfo... nodes) {
        List<NodeInfo> list = new ArrayList<>(Arrays.asList(nodes));
        list.sort(new VisualOrderComparator(rtl, new Settings2()));
        return list;
    }

    @Test
    public void ordersNodesByTopThenLeftBottomRight() {
        NodeInfo lower = node(0, 50, 10, 60);
        NodeInfo left = node(10, 0, 20, 10);
        NodeInfo right = node(50, 0, 60, 10);
        NodeInfo shorter = node(10, 0, 20, 5);
        NodeInfo narrower = node(10, 0, 15, 5);
        // Left to right: lower's top 50 puts it last, right's left 50 puts it after the left-10
        // nodes, bottom 5 comes before 10, then right 15 before 20.
        assertEquals(Arrays.asList(narrower, shorter, left, right, lower),
                sorted(false, lower, right, left, shorter, narrower));
        // Right to left: the horizontal comparisons flip, the vertical ones do not.
        assertEquals(Arrays.asList(right, shorter, narrower, left, lower),
                sorted(true, lower, left, narrower, right, shorter));
    }
}
