/*
 * Lets layout code read child views and their start and end positions through one interface.
 */
package app.recycler;

import android.view.View;

/** Bounds of a layout's children, with their decorations and margins. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
