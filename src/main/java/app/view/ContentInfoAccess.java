/*
 * Getters for a ContentInfo's clip, flags and source, plus the wrapped platform object.
 */
package app.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a wrapped ContentInfo. */
public interface ContentInfoAccess {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
