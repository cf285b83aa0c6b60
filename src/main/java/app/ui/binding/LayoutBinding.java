/*
 * Minimal ViewDataBinding whose only bookkeeping is dirtyFlags. invalidateAll sets every bit and
 * requests a rebind, executeBindings clears the bits, and hasPendingBindings reports whether any
 * bit is set. It accepts no variables and observes no fields, so values reach views only through
 * subclass setters. Every read and write of dirtyFlags synchronizes on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's layout bindings: the members that kr.co.velterio.moms.DataBinderMapperImpl uses to
 * build a binding (its tag map, root tag, dirty flags and rebind). Variables are put on the views when they
 * are set.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public long dirtyFlags;

    protected LayoutBinding(View root) {
        // No binding component and no observed local fields.
        super(null, root, 0);
    }

    /** The views of a layout by their "binding_N" tags; index 0 is the root. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Delegates with no binding component and no included layouts.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1L sets all 64 bits, which marks everything dirty.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no data-binding variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
