// Stands in for core's ContextCompat.getSystemService as the app calls it (non-null result).
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextHelper {
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T =
        ContextCompat.getSystemService(context, serviceClass)!!
}
