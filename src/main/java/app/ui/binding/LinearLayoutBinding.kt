/*
 * Binds the permission notice layout. It looks up the button once, and clickListener sets or
 * clears the button's handler.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import kr.co.velterio.moms.R

/** Binding of layout alert_permission (R.layout.linear_layout): the permission notice and its button. */
class LinearLayoutBinding(root: View) : LayoutBinding(root) {
    /**
     * Throws at construction if the layout lacks R.id.button, since the property type is non-null.
     */
    private val button: View = root.findViewById(R.id.button)

    var clickListener: View.OnClickListener? = null
        set(value) { field = value; button.setOnClickListener(value) }

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): LinearLayoutBinding = DataBindingUtil.bind(view)!!
    }
}
