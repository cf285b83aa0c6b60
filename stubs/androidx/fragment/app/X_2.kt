// Stands in for fragment's internal SpecialEffectsController.Operation (obfuscated X_2): the state the
// fragment's view ends in (a) and the fragment (c).
package androidx.fragment.app

import android.view.View
import android.view.ViewGroup

class X_2(@JvmField val a: State, @JvmField val c: Fragment) {
    enum class State {
        REMOVED, VISIBLE, GONE, INVISIBLE;

        /** Puts the view into this state; REMOVED takes it out of its parent. */
        fun a(view: View?) {
            when (this) {
                REMOVED -> (view?.parent as? ViewGroup)?.removeView(view)
                VISIBLE -> view?.visibility = View.VISIBLE
                GONE -> view?.visibility = View.GONE
                INVISIBLE -> view?.visibility = View.INVISIBLE
            }
        }
    }
}
