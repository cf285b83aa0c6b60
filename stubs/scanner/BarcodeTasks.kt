// Stands in for zxing-android-embedded's private rotation task: reopens an active preview after a rotation.
package scanner

import com.journeyapps.barcodescanner.BarcodeView

object BarcodeTasks {
    @JvmStatic
    fun runOn(view: BarcodeView) {
        // zxing restarts only when the display rotation has changed; this stub skips that check.
        if (view.isPreviewActive) {
            view.pause()
            view.resume()
        }
    }
}
