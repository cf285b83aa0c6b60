/*
 * Checks which URL MainActivity's WebView loads for each kind of incoming link, both on a cold
 * start and through onNewIntent. webView finds the first WebView depth-first under the decor view,
 * and loadedUrl reads its last loaded URL from the shadow. The sign-in callback path maps to the
 * shop's OAuth callback with the query kept. A tracker link's link parameter is decoded and loaded
 * when it is on the shop host, and opened outside otherwise. Other links fall back to the shop
 * home, and a plain link extra is loaded as given.
 */
package kr.co.velterio.moms.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun loadedUrl(controller: ActivityController<MainActivity>) =
        shadowOf(webView(controller.get().window.decorView)!!).lastLoadedUrl

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** What MainActivity loads when [link] starts it. */
    private fun coldStart(link: String) = loadedUrl(Robolectric.buildActivity(MainActivity::class.java, view(link)).setup())

    @Test
    fun coldStartOnTheSignInPath_loadsTheShopsCallbackWithTheQuery() {
        // Only the path after the scheme's host is mapped: googleLoginCallback joins the shop's
        // /member/oauth2/ path, and the query, still encoded as 4%2F0Ab, is copied unchanged.
        assertEquals("https://online.shop.example/member/oauth2/googleLoginCallback?code=4%2F0Ab&state=x", coldStart("momsapp://moms/googleLoginCallback?code=4%2F0Ab&state=x"))
    }

    @Test
    fun coldStartByATrackerLink_loadsItsLink() {
        assertEquals("https://online.shop.example/event?id=8", coldStart("momsapp://moms//dfinery.io?link=https%3A%2F%2Fonline.shop.example%2Fevent%3Fid%3D8&abx_tid=t"))
    }

    @Test
    fun coldStartByAnotherLink_loadsTheShop() {
        // A link parameter without the tracker path is ignored, so only the shop root loads.
        assertEquals("https://online.shop.example/", coldStart("momsapp://moms?link=https%3A%2F%2Fonline.shop.example%2Fgoods%2F5"))
    }

    @Test
    fun newIntentOnTheSignInPath_loadsTheShopsCallbackWithTheQuery() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(view("momsapp://moms/googleLoginCallback?code=abc"))
        assertEquals("https://online.shop.example/member/oauth2/googleLoginCallback?code=abc", loadedUrl(controller))
    }

    @Test
    fun trackerLink_loadsTheDecodedAppLinkWithoutAbxTid() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(view("momsapp://moms//dfinery.io?link=https%3A%2F%2Fonline.shop.example%2Fevent%3Fid%3D7&abx_tid=tid-1"))
        assertEquals("https://online.shop.example/event?id=7", loadedUrl(controller))
        // A second tracker link replaces the page again, so each newIntent is handled on its own
        // and not only the first.
        controller.newIntent(view("momsapp://moms//dfinery.io?link=https%3A%2F%2Fonline.shop.example%2Fcart"))
        assertEquals("https://online.shop.example/cart", loadedUrl(controller))
    }

    @Test
    fun trackerLinkOutsideTheShop_opensOutsideAndLeavesThePage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Captured before the outside link so the page can be shown to be unchanged afterwards.
        val before = loadedUrl(controller)
        controller.newIntent(view("momsapp://moms//dfinery.io?link=https%3A%2F%2Fother.example%2Fpage"))
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://other.example/page", started.dataString)
        // The page stays where it was because the outside link went to a VIEW intent instead of
        // the WebView.
        assertEquals(before, loadedUrl(controller))
    }

    @Test
    fun linkExtra_loadsAnAppLink() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A link extra with no data URI is loaded as given, query included.
        controller.newIntent(Intent().putExtra("link", "https://online.shop.example/goods/12?no=3"))
        assertEquals("https://online.shop.example/goods/12?no=3", loadedUrl(controller))
    }
}
