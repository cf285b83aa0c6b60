package compat

import androidx.appcompat.app.AppCompatActivity

/** Base activity of the main screen. */
open class CompatActivity : AppCompatActivity()
