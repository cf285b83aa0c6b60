/*
 * Reads an image the user picked and scans it for a code with ZXing. A result made only of digits
 * goes to the owning WebBridge as a gift code; anything else shows a failure dialog. The same
 * object also listens for a token task and passes a successful result to the bridge.
 */
package kr.co.velterio.moms.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * 갤러리에서 고른 이미지의 코드를 인식하고 토큰 요청 결과를 처리하는 Handler 클래스
 */
class QrImageResultHandler(private val owner: WebBridge): OnCompleteListener<String>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // 선택한 이미지가 전달되었는지 확인
        val returnIntent: Intent = (result as ActivityResult?)?.data ?: return
        val returnUri: Uri? = returnIntent.data

        var bmp: Bitmap
        with(owner.hostActivity) {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(returnUri!!, "r")!!
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            // A file that is no image reads as a blank one, in which no code is found (the failure dialog).
            bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            // The descriptor is closed once the bitmap is decoded, before any scaling.
            parcelFileDescriptor.close()
            // 이미지가 크면 강제로 작게 조절함
            if (bmp.width > 1024) bmp = Bitmap.createScaledBitmap(
                bmp,
                if (1024 > bmp.width) bmp.width else 1024,
                if (1024 > bmp.width) bmp.height else (bmp.height * (1024 / bmp.width.toFloat())).toInt(),
                true
            )
            // 이미지 배열을 받음
            val intArray = IntArray(bmp.width * bmp.height)
            // An image wider than 1024 was scaled to width 1024 with the same aspect ratio, so
            // 2048x1536 becomes 1024x768; pixels are read row by row with a stride equal to the
            // width.
            bmp.getPixels(intArray, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            // 인식기에서 사용하는 형태로 바꿈
            val source = RGBLuminanceSource(bmp.width, bmp.height, intArray)
            // 코드 인식 시도
            try {
                // decode throws when no code is found, which lands in the catch and shows the same
                // failure dialog as a non-numeric result.
                val mayResult = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))

                if(mayResult != null) {
                    val numberText: Regex = "^[0-9]+$".toRegex()
                    // Only text made entirely of digits counts, so "12345" is accepted while
                    // "A123" or empty text falls through to the dialog.
                    val giftCode = mayResult.text?.takeIf{it.matches(numberText)}
                    if(giftCode != null) {
                        owner.setGiftCode(giftCode)
                        // Returning here skips the failure dialog below.
                        return
                    }
                }
                AlertDialog.Builder(this).setMessage("\uc774\ubbf8\uc9c0 \uc778\uc2dd\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.")
                    .setPositiveButton("\ud655\uc778", DismissClickListener()).show()
            }
            catch (e: Exception) {
                AlertDialog.Builder(this).setMessage("\uc774\ubbf8\uc9c0 \uc778\uc2dd\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.")
                    .setPositiveButton("\ud655\uc778", DismissClickListener()).show()
            }
        }
    }
    // 토큰 요청이 성공하면 Dfinery 토큰으로 설정함
    override fun onComplete(task: Task<String>) {
        // A failed task is ignored, and the token is set only on success.
        if (task.isSuccessful) {
            val token = task.result
            owner.setDfineryToken(token)
        }
    }
}
