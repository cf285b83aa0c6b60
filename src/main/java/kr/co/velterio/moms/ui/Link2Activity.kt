/*
 * Closes itself at once and opens LoadingActivity only when MomsApp's lifecycle observer reports
 * the app in the foreground.
 */
package kr.co.velterio.moms.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.velterio.moms.MomsApp

class Link2Activity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
        if (MomsApp.lifeCycleObserver.isForeground) {
            startActivity(Intent(this, LoadingActivity::class.java))
        }
    }
}
