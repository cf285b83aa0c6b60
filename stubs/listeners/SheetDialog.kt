// Stands in for material's BottomSheetDialog as its outside-touch listener reads it: cancelable and the
// cached close-on-touch-outside setting.
package listeners

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

open class SheetDialog(context: Context) : AppCompatDialog(context) {
    @JvmField var cancelable = true
    /**
     * Never updated here, because setCanceledOnTouchOutside is not overridden; BottomSheetDialog's
     * override records the setting and turns cancelable back on.
     */
    @JvmField var closeOnTouchOutside = true
    @JvmField var closeOnTouchOutsideResolved = false

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }
}
