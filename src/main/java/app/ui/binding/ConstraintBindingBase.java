/*
 * Abstract binding of the splash layout, with a single factory that inflates it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import kr.co.velterio.moms.R;

/** Binding of layout activity_loading (the splash screen). */
public abstract class ConstraintBindingBase extends LayoutBinding {
    protected ConstraintBindingBase(View root) {
        super(root);
    }

    public static ConstraintBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // add. The generic result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_loading, null, false);
    }
}
