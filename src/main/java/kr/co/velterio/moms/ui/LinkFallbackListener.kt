/*
 * Fallback for a dynamic-link lookup that is canceled or fails. Both paths start LoadingActivity
 * from the owning LinkActivity and then finish that activity.
 */
package kr.co.velterio.moms.ui

import android.content.Intent
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener

class LinkFallbackListener(val linkActivity: LinkActivity) : OnCanceledListener, OnFailureListener {

    override fun onCanceled() {
        linkActivity.startActivity(Intent(linkActivity, LoadingActivity::class.java))
        linkActivity.finish()
    }

    override fun onFailure(e: Exception) {
        linkActivity.startActivity(Intent(linkActivity, LoadingActivity::class.java))
        linkActivity.finish()
    }

}
