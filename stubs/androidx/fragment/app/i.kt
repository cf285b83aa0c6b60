// Stands in for fragment's internal DefaultSpecialEffectsController (obfuscated i): the container (a) whose
// fragments' view changes it runs.
package androidx.fragment.app

import android.view.ViewGroup

class i(@JvmField val a: ViewGroup)
