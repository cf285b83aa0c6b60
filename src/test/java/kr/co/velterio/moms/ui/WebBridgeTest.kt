/*
 * Drives the object that MainActivity exposes to its WebView as "momsBridge" and checks what
 * reaches the page. Each test calls a bridge method directly and answers any activity the bridge
 * started for a result through Robolectric's shadows. It then drains the main looper and reads the
 * last JavaScript evaluated or the last URL loaded on the WebView. Contacts come from
 * PhoneBookProvider, picked images are QR codes saved as PNG files in the cache directory, and
 * scanner reads are fed straight into the scanner view's result handler.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.io.File
import kr.co.velterio.moms.util.BarcodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The "momsBridge" jobs, called as the page calls them on MainActivity's WebView. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebBridgeTest {
    /**
     * JUnit makes one instance per test method, so every test gets a freshly set-up activity; the
     * cast below throws during construction if nothing is registered under that name.
     */
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = shadowOf(main.binding.webView)
    private val bridge = webView.getJavascriptInterface("momsBridge") as WebBridge

    /**
     * Runs every task queued on the main looper; work the bridge posts there does not reach the
     * WebView until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity the bridge started for a result, answered with [resultCode] and [data]. */
    private fun answer(resultCode: Int, data: Intent?): Intent {
        // Takes the next start-for-result from the shadow's queue, so each call answers exactly
        // one started activity; it fails if the bridge started none.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(started, resultCode, data)
        idle()
        return started
    }

    /** A PNG file holding a QR code of [text], as the picker hands it back. */
    private fun qrImage(text: String): Intent {
        // Module (x, y) of the matrix is written to pixel (x, y), with black for a set module and
        // white for an empty one, so the bitmap shows the code unrotated.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().cacheDir)
        // PNG is lossless and ignores the quality value, so the file keeps the modules exactly as
        // drawn.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Intent().setData(Uri.fromFile(file))
    }

    @Test
    fun getContactSendsThePickedContactToThePage() {
        val picked = Intent().setData(Uri.parse("content://com.android.contacts/data/7"))
        bridge.getContact("")
        answer(Activity.RESULT_OK, picked) // no phone book answers: nothing is sent
        assertEquals(null, webView.lastEvaluatedJavascript)
        // The name holds quotes to check that they are escaped inside the JavaScript string, and
        // the number holds dashes, which are expected to be stripped: 010-1234-5678 becomes
        // 01012345678.
        PhoneBookProvider.install(PhoneBookProvider.contact("7", "Kim \"Mom\"", "010-1234-5678"))
        bridge.getContact("")
        val started = answer(Activity.RESULT_OK, picked)
        assertEquals(Intent.ACTION_PICK, started.action)
        assertEquals(Phone.CONTENT_URI, started.data)
        assertEquals("setContact(\"Kim \\\"Mom\\\"\", \"01012345678\")", webView.lastEvaluatedJavascript)
        // A contact with no display name must reach the page as an empty string.
        PhoneBookProvider.install(PhoneBookProvider.contact("7", null, "010-1234-5678"))
        bridge.getContact("")
        answer(Activity.RESULT_OK, picked)
        assertEquals("setContact(\"\", \"01012345678\")", webView.lastEvaluatedJavascript)
    }

    @Test
    fun getCallDialsTheDigitsAndAnEmptyPhoneOpensAnEmptyDialer() {
        // The dashes are expected to be dropped before the tel: URI is built; an empty phone still
        // opens the dialer, with a bare tel: URI.
        bridge.getCall("010-1234-5678")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:01012345678"), dial.data)
        bridge.getCall("")
        assertEquals(Uri.parse("tel:"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun getBarcodeOpensTheScannerAndSendsTheScannedText() {
        bridge.getBarcode("")
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(BarcodeActivity::class.java.name, started.component!!.className)
        // The default of true means a missing extra also fails this check, so the bridge must
        // switch the beep off explicitly.
        assertFalse(started.getBooleanExtra("BEEP_ENABLED", true))
        assertEquals("", started.getStringExtra("PROMPT_MESSAGE"))
        // the camera is a device: the scanner view's decoder hands in what it read
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, started).setup().get()
        val view: BarcodeView = scanner.vsr.barcodeView
        // resultHandler is private to BarcodeView and is read by reflection; a
        // zxing_decode_succeeded message carrying the BarcodeResult gives the view a decoded value
        // without a camera.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        val read = BarcodeResult(Result("8801234567893", null, null, BarcodeFormat.EAN_13), null)
        results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, read).sendToTarget()
        idle()
        // One read is expected to finish the scanner; its recorded result code and intent are then
        // delivered to MainActivity as the answer to the original request.
        assertTrue(scanner.isFinishing)
        shadowOf(main).receiveResult(started, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        assertEquals("barcodeValue(\"8801234567893\");", webView.lastEvaluatedJavascript)
    }

    @Test
    fun getAlbumSendsTheImagesBarcodeAndItsDigitsAsAGiftCode() {
        bridge.getAlbum("")
        // The decoded text goes to barcodeValue and, because it is all digits, is also loaded as a
        // setGiftShow URL.
        val started = answer(Activity.RESULT_OK, qrImage("20240517"))
        assertEquals(Intent.ACTION_PICK, started.action)
        assertEquals("image/*", started.type)
        assertEquals("barcodeValue(\"20240517\");", webView.lastEvaluatedJavascript)
        assertEquals("javascript:setGiftShow('20240517')", webView.lastLoadedUrl)
    }

    @Test
    fun anImageWithoutDigitsOrNoImageShowsTheFailureDialogAndNoGiftCode() {
        // The latest dialog is noted first, so the check below proves that a new one appeared
        // rather than one left over from setup.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        val pageUrl = webView.lastLoadedUrl
        bridge.getAlbum("")
        // The QR text holds non-digits, so it still reaches barcodeValue, but no gift URL is
        // loaded and a failure dialog is shown.
        answer(Activity.RESULT_OK, qrImage("https://shop.example/p/12"))
        assertEquals("barcodeValue(\"https:\\/\\/shop.example\\/p\\/12\");", webView.lastEvaluatedJavascript) // JSONObject.quote escapes "/"
        assertEquals(pageUrl, webView.lastLoadedUrl)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertNotSame(before, dialog)
        assertTrue(dialog.isShowing)

        // A text file does not decode as an image, so again no URL is loaded and a newer dialog
        // replaces the first.
        val text = File.createTempFile("picked", ".txt", RuntimeEnvironment.getApplication().cacheDir).apply { writeText("no image") }
        bridge.getAlbum("")
        answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        assertEquals(pageUrl, webView.lastLoadedUrl)
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun giftCodeAndTokenFromThePageLoadOnTheUiThread() {
        val calls = listOf({ bridge.setGiftCode("20240517") } to "javascript:setGiftShow('20240517')",
            { bridge.setDfineryToken("t1") } to "javascript:setDfineryToken('t1')")
        for ((call, url) in calls) {
            val before = webView.lastLoadedUrl
            Thread(call).apply { start(); join() } // the page calls on the bridge's own thread
            // Nothing loads before the main looper runs, so the bridge must post loadUrl to the UI
            // thread rather than call it on the caller's thread.
            assertEquals(before, webView.lastLoadedUrl)
            idle()
            assertEquals(url, webView.lastLoadedUrl)
        }
    }

    @Test
    fun getDfineryTokenAndGetTokenSendThePushToken() {
        // Both methods are expected to give the same result; loading about:blank first ensures
        // that the asserted URL comes from this round and not from the previous one.
        for (call in listOf(bridge::getDfineryToken, bridge::getToken)) {
            main.binding.webView.loadUrl("about:blank")
            call()
            idle()
            // The token is read after idling, from the same FirebaseMessaging instance, so the
            // expected URL matches whatever token the test environment produces.
            val token = FirebaseMessaging.getInstance().token.result
            assertEquals("javascript:setDfineryToken('$token')", webView.lastLoadedUrl)
        }
    }

    @Test
    fun aFailedTokenSendsAnEmptyOne() {
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the token is expected to fail, and the page then receives an
        // empty quoted string.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        bridge.getDfineryToken()
        idle()
        assertEquals("javascript:setDfineryToken('')", webView.lastLoadedUrl)
    }
}
