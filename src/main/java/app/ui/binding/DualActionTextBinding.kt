/*
 * Finds its four views by id in the root, passes them up, and then registers itself on the root
 * through setRootTag.
 */
package app.ui.binding

import android.view.View
import kr.co.velterio.moms.R

/** Binding of layout alert_dialog_optional_01: a headline, a message and two buttons. */
class DualActionTextBinding(root: View) : DualActionDetailBinding(
    root, root.findViewById(R.id.firstButton), root.findViewById(R.id.secondButton),
    root.findViewById(R.id.firstTextView), root.findViewById(R.id.secondTextView)
) {
    init {
        setRootTag(root)
    }
}
