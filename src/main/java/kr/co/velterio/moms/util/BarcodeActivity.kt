/*
 * Hosts a scan screen in which the layout's DecoratedBarcodeView is driven by a CaptureManager.
 * The manager starts decoding in onCreate and then receives the lifecycle, state-save and
 * permission callbacks in turn.
 */
package kr.co.velterio.moms.util

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kr.co.velterio.moms.R

/**
 * 이 액티비티는 QR/Bar코드 스캔 화면을 위해 사용됨.
 * 보여지는 화면은 지정한 레이아웃(conce_barcode.xml)에 따라 그려짐.
 */
class BarcodeActivity : Activity() {
    var capture: CaptureManager? = null
    lateinit var vsr: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conce_barcode)
        vsr = findViewById(R.id.dbv_barcode)
        // Every later callback unwraps capture with !!, so each one relies on onCreate having set
        // it first.
        capture = CaptureManager(this, vsr)
        capture!!.initializeFromIntent(intent, savedInstanceState)
        capture!!.decode()
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Permission results go only to the CaptureManager, and super is not called.
        capture!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scan view gets the key first, and the activity's default handling runs only if the
        // view does not consume it.
        return vsr.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
