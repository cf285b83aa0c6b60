/*
 * Margin layout params with one extra Rect for decoration insets. The Rect starts at all zeros and
 * is updated in place, never replaced.
 */
package app.recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list child: margins and its item decoration insets. */
public class ChildParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
