/*
 * Runs LinkActivity on a VIEW intent and reports the first activity it starts. open registers
 * DynamicLinksHost as the service bound for the dynamic-links start intent, then writes the
 * permission-intro flag. It then creates the activity and idles the looper. MainActivity with the
 * decoded link extra is expected only when the lookup succeeds and the intro is done. Every other
 * case ends at LoadingActivity.
 */
package kr.co.velterio.moms.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.gms.dynamiclinks.DynamicLinksHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkActivityTest {
    /** Opens LinkActivity on the dynamic link, with the dynamic-links service standing in for Play services. */
    private fun open(dynamicLink: String?, introDone: Boolean): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.firebase.dynamiclinks.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "DynamicLinksService"), DynamicLinksHost())
        app.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", !introDone).commit()
        val activity = Robolectric.buildActivity(LinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, dynamicLink?.let(Uri::parse))).create().get()
        // Runs the posted binding and lookup callbacks before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun introDone_opensMainActivityWithTheDeepLinkOnTheShopHost() {
        val started = open("https://moms.example.page.link/?link=https%3A%2F%2Fonline.shop.example%2Fgoods%2F12%3Fno%3D3", true)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The link parameter arrives URL-decoded: %3A%2F%2F becomes :// and %3F and %3D become ?
        // and =.
        assertEquals("https://online.shop.example/goods/12?no=3", started.getStringExtra("link"))
    }

    @Test
    fun introNotDone_opensLoadingActivity() {
        val started = open("https://moms.example.page.link/?link=https%3A%2F%2Fonline.shop.example%2Fgoods%2F12", false)
        // Even a successful lookup goes to LoadingActivity while the intro is still pending.
        assertEquals(LoadingActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun noDynamicLink_opensLoadingActivity() {
        val started = open(null, true)
        assertEquals(LoadingActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun failedLookup_opensLoadingActivity() {
        // A short link with no link parameter, which this case expects to fail the lookup, also
        // ends at LoadingActivity.
        val started = open("https://moms.example.page.link/AbCd", true)
        assertEquals(LoadingActivity::class.java.name, started.component!!.className)
    }
}
