// Stands in for material's package-private RadialViewGroup layout task (obfuscated e_2): m() lays the children out again.
package com.google.android.material.timepicker

class e_2(private val layout: Runnable) {
    fun m() = layout.run()
}
