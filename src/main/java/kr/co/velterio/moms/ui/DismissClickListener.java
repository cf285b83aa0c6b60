/*
 * Dialog click listener that dismisses the dialog for any button; the stored variant is never read
 * by onClick.
 */
package kr.co.velterio.moms.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DismissClickListener(int variant) {
        this.variant = variant;
    }

    /**
     * Uses variant 0.
     */
    public DismissClickListener() {
        this(0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every variant simply closes the dialog.
        dialog.dismiss();
    }
}
