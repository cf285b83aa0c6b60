/*
 * Pairs a toolbar, wrapped in ToolbarWrapper, with the window callback that its menus report panel
 * events to.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;

/** An app bar: its toolbar and the window callback its menu reports to. */
public class ToolbarActionBar {
    public final ToolbarWrapper toolbarWrapper;
    public final WindowCallback windowCallback;

    public ToolbarActionBar(Toolbar toolbar, WindowCallback windowCallback) {
        this.toolbarWrapper = new ToolbarWrapper(toolbar);
        this.windowCallback = windowCallback;
    }

    /**
     * A static nested class, so the wrapper holds no reference to an outer action bar.
     */
    public static final class ToolbarWrapper {
        public final Toolbar toolbar;

        public ToolbarWrapper(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
