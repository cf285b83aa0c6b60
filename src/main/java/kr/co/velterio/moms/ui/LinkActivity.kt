/*
 * Resolves a dynamic link from the launching intent and routes the user. It opens MainActivity
 * with a rebuilt shop URL when a link qualifies, and LoadingActivity otherwise. Cancellation and
 * failure go to LinkFallbackListener.
 */
package kr.co.velterio.moms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnSuccessListener
import links.LinkService as FirebaseDynamicLinks
import links.PendingLink as PendingDynamicLinkData

class LinkActivity : AppCompatActivity() {
    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(OnSuccessListener<PendingDynamicLinkData> { pendingDynamicLinkData ->
                val sharedPreferences = this.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)

                // The stored flag defaults to true, so MainActivity is chosen only when a link
                // came back and the flag was explicitly saved as false.
                if (pendingDynamicLinkData?.link != null && !sharedPreferences.getBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", true)) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("link", "https://online.shop.example" + pendingDynamicLinkData.link!!.path + "?" + pendingDynamicLinkData.link!!.query)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this, LoadingActivity::class.java))
                }
                finish()
            })
            .addOnCanceledListener(LinkFallbackListener(this))
            .addOnFailureListener(LinkFallbackListener(this))
    }
}
