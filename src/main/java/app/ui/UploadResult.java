package app.ui;

import androidx.appcompat.widget.Toolbar;

/** An app bar: its toolbar and the window callback its menu reports to. */
public class UploadResult {
    public final ToolbarWrapper toolbarWrapper;
    public final ResourceFuture windowCallback;

    public UploadResult(Toolbar toolbar, ResourceFuture windowCallback) {
        this.toolbarWrapper = new ToolbarWrapper(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class ToolbarWrapper {
        public final Toolbar toolbar;

        public ToolbarWrapper(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
