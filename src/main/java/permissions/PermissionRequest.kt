/*
 * Reports to the listener whether every requested permission is granted, asking the system only
 * for those still missing. context, permissions and optionally listener and deniedMessage are set
 * before check; once anything is missing, context must be a ComponentActivity for the cast to
 * succeed.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kr.co.velterio.moms.permission.PermissionRequestList
import kr.co.velterio.moms.permission.PermissionResultListener

/**
 * Asks Android for the permissions not granted yet and tells the listener whether all are granted;
 * on a denial the denied message is shown.
 */
class PermissionRequest {
    lateinit var context: Context
    lateinit var permissions: Array<String>
    var deniedMessage: String? = null
    var listener: PermissionResultListener? = null

    fun check() {
        val missing = PermissionRequestList(permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        })
        // Nothing missing means true at once, with no system dialog.
        if (missing.empty) {
            listener?.onResult(true)
            return
        }
        val registry = (context as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // The key joins all the permissions, so each distinct set gets its own registration; the
        // callback unregisters its launcher, so every check leaves no entry behind.
        launcher = registry.register("permission#" + permissions.joinToString(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // An empty result counts as denied.
            val granted = result.isNotEmpty() && result.values.all { it }
            if (!granted && deniedMessage != null) Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show()
            listener?.onResult(granted)
        }
        @Suppress("UNCHECKED_CAST")
        launcher.launch((missing.items as List<String>).toTypedArray())
    }
}
