package app.view

import android.view.WindowInsets

/** Window insets as handed to an InsetsListener. */
class WindowInsetsData(@JvmField val insets: WindowInsets?)
