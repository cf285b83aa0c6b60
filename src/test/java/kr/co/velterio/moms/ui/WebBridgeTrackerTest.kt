/*
 * Sends JSON messages to getAdvertisement and getAdPush as the page sends them, and checks what
 * the tracker queued. Each message is an object whose "kind" chooses the action and whose other
 * fields carry its data; the helpers below build those strings. The push controller keeps an event
 * queue and a command queue that the tests read back, and the stored user id is read with
 * getString and STRING_USER_ID.
 */
package kr.co.velterio.moms.ui

import app.webclient.WebAppClient
import io.selvedex.sdk.config.ConfigItem
import io.selvedex.sdk.config.ConfigKey
import io.selvedex.sdk.d.d_2.Command
import io.selvedex.sdk.domain.model.SubscriptionStatus
import io.selvedex.sdk.p.e_2
import io.selvedex.sdk.push.PushController
import java.util.TimeZone
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.AdBrixTracker

/** getAdvertisement and getAdPush called as the page calls them, read back from the tracker's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTrackerTest {
    private lateinit var activity: MainActivity
    private lateinit var bridge: WebBridge
    /**
     * This is a getter, so each use fetches the controller again, and a test that initialises the
     * tracker anew sees the current one.
     */
    private val controller get() = AdBrixTracker.instance.b as PushController

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bridge = shadowOf(activity.binding.webView).getJavascriptInterface("momsBridge") as WebBridge
    }

    /**
     * body is pasted straight after kind, so it must be empty or begin with a comma: page("login",
     * ",\"user_id\":\"u1\"") sends {"kind":"login","user_id":"u1"}.
     */
    private fun page(kind: String, body: String = "") = bridge.getAdvertisement("""{"kind":"$kind"$body}""")

    /**
     * Price and discount are numbers and currency is lowercase; size is an extra field that the
     * test expects to pass through unchanged.
     */
    private fun product(id: String) =
        """{"abx:product_id":"$id","abx:product_name":"n$id","abx:price":1000,"abx:discount":100,"abx:quantity":2,"abx:currency":"krw","size":"L"}"""

    /**
     * Returns the queued events and clears the queue, so each call sees only the events added
     * since the previous call.
     */
    private fun events(): List<e_2> = controller.eventQueue.toList().also { controller.eventQueue.clear() }

    /**
     * Unlike events, this leaves the command queue untouched, so matches build up over a test.
     */
    private fun commands(c: Command) = controller.commandQueue.filter { it.command == c }

    @Test
    fun commerceEventsCarryTheirProducts() {
        page("viewHome")
        // productView and addToWishlist send a single product object while addToCart sends an
        // array, and each is expected to arrive as an abx:items array.
        page("productView", ""","product":${product("P1")}""")
        page("addToCart", ""","product":[${product("A")},${product("B")}]""")
        page("addToWishlist", ""","product":${product("W")}""")
        var e = events()
        assertEquals(listOf("view_home", "product_view", "add_to_cart", "add_to_wishlist"), e.map { it.name })
        val viewed = e[1].params.getJSONArray("abx:items").getJSONObject(0)
        assertEquals("P1", viewed.getString("abx:product_id"))
        // The integer price comes back as a double and the currency comes back in upper case.
        assertEquals(1000.0, viewed.getDouble("abx:price"), 0.0)
        assertEquals("KRW", viewed.getString("abx:currency"))
        assertEquals("L", viewed.getString("size"))
        assertEquals(2, e[2].params.getJSONArray("abx:items").length())
        assertEquals("W", e[3].params.getJSONArray("abx:items").getJSONObject(0).getString("abx:product_id"))

        // abx:sales is added by replacing the closing brace, which works only because product()
        // contains no nested object.
        val order = ""","orderSeq":"O1","productList":[${product("P1").replace("}", ",\"abx:sales\":900}")}],
            "giftiAmt":500,"deliveryFee":2500,"orderAmt":9000"""
        // The same order is sent twice: only the first-purchase one adds a first_purchase event,
        // and the unknown method Points is reported as ETC.
        page("orderResultProductList", """$order,"x_paymentMethod":"bankTransfer","first_purchase_yn":true""")
        page("orderResultProductList", """$order,"x_paymentMethod":"Points","first_purchase_yn":false""")
        e = events()
        assertEquals(listOf("purchase", "first_purchase", "purchase"), e.map { it.name })
        val purchase = e[0].params
        // Purchase parameters come back as text prefixed with their type, such as string:O1 or
        // double:2500.0; giftiAmt is expected as the discount and deliveryFee as the delivery
        // charge.
        assertEquals("string:O1", purchase.getString("abx:order_id"))
        assertEquals("string:BankTransfer", purchase.getString("abx:payment_method"))
        assertEquals("double:2500.0", purchase.getString("abx:delivery_charge"))
        assertEquals("double:500.0", purchase.getString("abx:discount"))
        assertEquals("double:9000.0", purchase.getString("abx:order_sales"))
        assertEquals("P1", purchase.getJSONArray("abx:items").getJSONObject(0).getString("abx:product_id"))
        assertEquals("string:O1", e[1].params.getString("order_id"))
        assertEquals("string:ETC", e[2].params.getString("abx:payment_method"))
    }

    @Test
    fun signUpGiftAndButtonEventsAreNamedByTheirChannel() {
        // UTC is forced only while the messages are sent, because the coupon timestamp text is
        // converted to a long during those calls; finally restores the zone for other tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            page("signUpStart", ""","sign_channel":"kakao"""")
            page("signUp", ""","sign_channel":"naver"""")
            page("giftCardOrderBtn", ""","sign_channel":"gift_card_order"""")
            page("orderResultGiftDetailList", ""","sign_channel":"gift_detail","coupon_use_time_stamp":"20240102030405"""")
            page("quickOrderBtn", ""","sign_channel":"quick_order","branch":"B7"""")
        } finally {
            TimeZone.setDefault(zone)
        }
        val e = events()
        // Each event takes its sign_channel as its name, except signUp, which becomes sign_up in
        // the abx category and keeps the channel as abx:sign_channel.
        assertEquals(listOf("kakao", "sign_up", "gift_card_order", "gift_detail", "quick_order"), e.map { it.name })
        assertEquals("string:naver", e[1].params.getString("abx:sign_channel"))
        assertEquals("long:1704164645", e[3].params.getString("coupon_use_time_stamp"))
        assertEquals("string:B7", e[4].params.getString("branch"))
        assertEquals(listOf("custom", "abx", "custom", "custom", "custom"), e.map { it.category })
    }

    @Test
    fun loginAndLogoutSetTheUserIdAndTellTheController() {
        val registry = AdBrixTracker.instance.a()
        page("login", ""","user_id":"u1"""")
        // A blank id is expected to be ignored, so the id stays u1 and only one LOGIN command is
        // sent.
        page("login", ""","user_id":"  """")
        assertEquals("u1", registry.getString(ConfigKey.STRING_USER_ID, null))
        assertEquals(listOf("u1"), commands(Command.LOGIN).map { it.args[0] })
        // Logout clears the id back to null and sends exactly one LOGOUT command.
        page("appLogout")
        assertNull(registry.getString(ConfigKey.STRING_USER_ID, null))
        assertEquals(1, commands(Command.LOGOUT).size)
    }

    @Test
    fun userPropertiesAreSaved() {
        // Numbers are saved as long values; setAge and setGender map to abx keys, while
        // saveUserProperties keeps the page's own key.
        page("setAge", ""","age":30""")
        page("setGender", ""","gender":2""")
        page("saveUserProperties", ""","grade":"VIP"""")
        val saved = controller.getUserProperties().properties
        assertEquals("long:30", saved["abx:age"])
        assertEquals("long:2", saved["abx:gender"])
        assertEquals("string:VIP", saved["grade"])
    }

    @Test
    fun adPushAndNightPushSetTheSubscriptionFlagsOnceAUserIsLoggedIn() {
        // No subscription command may be sent before a login.
        bridge.getAdPush("""{"order_yn":"Y"}""")
        assertTrue(commands(Command.SET_SUBSCRIPTION_STATUS).isEmpty())
        page("login", ""","user_id":"u1"""")
        bridge.getAdPush("""{"order_yn":"Y"}""")
        val webView = activity.binding.webView
        (shadowOf(webView).webViewClient as WebAppClient).handleUrl(webView, "momsapp://moms/push-night?switch=OFF")
        bridge.getAdPush("""{"order_yn":"N"}""")
        val sent = commands(Command.SET_SUBSCRIPTION_STATUS).map { it.args[0] as SubscriptionStatus }
        val (s, u) = SubscriptionStatus.Type.SUBSCRIBED to SubscriptionStatus.Type.UNSUBSCRIBED
        assertEquals(listOf(listOf(s, s, s, s, s), listOf(s, s, s, u, u), listOf(u, u, u, u, u)), sent.map {
            listOf(it.informative, it.marketing, it.marketingPush, it.marketingAtNight, it.marketingAtNightPush)
        })
        assertTrue(commands(Command.SET_SUBSCRIPTION_STATUS)[0].args[1] is NoOpCallback)
    }

    @Test
    fun aDisabledTrackerTakesNothing() {
        // The state item is stored before init runs again, so the tracker starts up with it; after
        // that, no message may queue an event, a LOGIN or SAVE_USER_PROPERTY command, or a user
        // id.
        AdBrixTracker.instance.a().a(ConfigItem(ConfigKey.INT_SDK_STATE, 2, 5, "test", true))
        AdBrixTracker.init(RuntimeEnvironment.getApplication())
        page("viewHome")
        page("addToCart", ""","product":[${product("A")}]""")
        page("signUpStart", ""","sign_channel":"kakao"""")
        page("login", ""","user_id":"u1"""")
        page("setAge", ""","age":30""")
        assertTrue(events().isEmpty())
        assertTrue(controller.commandQueue.none { it.command == Command.LOGIN || it.command == Command.SAVE_USER_PROPERTY })
        // It is read with an empty default, so this passes whether the id was never set or was set
        // empty.
        assertEquals("", AdBrixTracker.instance.a().getString(ConfigKey.STRING_USER_ID, ""))
    }
}
