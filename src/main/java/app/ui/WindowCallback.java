/*
 * Panel lifecycle callbacks, each given the feature id and the app bar's ActionMenu.
 */
package app.ui;

import android.view.View;

import app.menu.ActionMenu;

/** The window callback of an app bar's panels. */
public interface WindowCallback {
    void onPanelClosed(int featureId, ActionMenu menu);

    boolean onPreparePanel(int featureId, View view, ActionMenu menu);

    boolean onMenuOpened(int featureId, ActionMenu menu);
}
