// Stands in for appcompat's AlertController as its button listener reaches it: the handler that dismisses the dialog.
package dialogs

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

class DialogButtonController(@JvmField val dialog: DialogInterface) {
    @JvmField val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) (message.obj as DialogInterface).dismiss()
        true
    }
}
