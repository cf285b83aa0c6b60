package app.text

import android.widget.TextView

/** Helper bound to one TextView. */
class TextViewHelper(@JvmField val view: TextView)
