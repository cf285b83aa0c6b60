/*
 * Exposes the LayoutManager's left and right paddings through public getters and keeps a public,
 * settable width.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A list layout manager: its width and paddings. */
public abstract class ChildLayout extends RecyclerView.LayoutManager {
    public int width;

    public int getLeftPadding() {
        // LayoutManager reports 0 padding while no RecyclerView is attached.
        return getPaddingLeft();
    }

    public int getRightPadding() {
        return getPaddingRight();
    }
}
