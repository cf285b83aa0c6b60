/*
 * Lets the page in the main activity's WebView call native code through @JavascriptInterface
 * methods: picking a contact, opening the dialer, scanning barcodes with the camera or from a
 * gallery image, fetching the push token, and sending analytics events and user properties. Scan
 * results and tokens go back into the page by running JavaScript on the activity's WebView.
 * getAdvertisement parses a JSON command and uses its "kind" to choose a tracking call. Most event
 * handlers read known keys, then remove them, so the keys that are left are forwarded as extra
 * event parameters. The two result launchers are registered in field initializers, so the bridge
 * has to be built while the activity can still register launchers, that is, before it is started.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.emoji2.text.n_2
import com.journeyapps.barcodescanner.ScanContract
import barcode.BarcodeOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.igaworks.v2.core.AdBrixRm.AbxGender
import commerce.CategoryList
import currency.CurrencyMapper
import io.selvedex.sdk.component.AbxLog
import io.selvedex.sdk.domain.model.Error
import io.selvedex.sdk.domain.model.SubscriptionStatus
import io.selvedex.sdk.utils.CommonUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.LinkedList
import kr.co.velterio.moms.util.BarcodeActivity
import org.json.JSONException
import org.json.JSONObject
import tracking.AdBrixTracker
import tracking.EventParams
import tracking.EventSender
import tracking.ProductModel

// Bridge object for JavaScript-to-native communication
class WebBridge(private val activity: MainActivity, con: MainActivity) {
    /**
     * Holds the second constructor argument. sendBarcodeValue and setGiftCode reach the WebView
     * through it, while the other methods use activity. If the two arguments were different
     * activities, results would go to different pages.
     */
    private val objectMainActivity: MainActivity = con
    /**
     * Read-only access to the first constructor argument, the activity that owns the launchers and
     * the WebView used by most methods.
     */
    val hostActivity: MainActivity get() = activity

    /**
     * Camera scan launcher. A cancelled or empty scan returns null contents, and then nothing is
     * sent to the page.
     */
    private val barcodeLauncher = activity.registerForActivityResult(
        ScanContract()
    ) { result ->
        if (result != null && result.contents != null) {
            val barcode = result.contents
            sendBarcodeValue(barcode)
        }
    }

    /**
     * Gallery launcher. Only RESULT_OK is handled, so backing out of the picker does nothing.
     */
    private val albumLauncher = activity.registerForActivityResult<Intent?, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The picked image's content URI comes from the data of the returned intent.
            val uri = result.getData()!!.getData()
            // A file that is no image gives no scan; the gift code reader below shows the failure dialog.
            val inputImage = try { InputImage.fromFilePath(activity, uri!!) } catch (e: IOException) { null }
            // The default ML Kit client looks for every barcode format it supports.
            val qrcodeScanner = BarcodeScanning.getClient()

            // When the image could not be loaded, the whole chain is skipped. Processing is
            // asynchronous, so the handler below the chain can run before the success listener
            // does. Failures are ignored by the empty failure listener.
            inputImage?.let { qrcodeScanner.process(it) }
                ?.addOnSuccessListener { barcode: MutableList<Barcode?>? ->
                    for (bc in barcode!!) {
                        val scanned = bc!!.rawValue
                        if (scanned != null) {
                            sendBarcodeValue(scanned)
                        }
                        // The loop always stops after the first detected barcode. If that barcode
                        // has no raw value, nothing is sent, even if later barcodes do have
                        // values.
                        break
                    }
                }
                ?.addOnFailureListener {}
            // the same image, read for a gift code
            QrImageResultHandler(this).onActivityResult(result)
        }
    }

    /**
     * JSONObject.quote escapes the value and wraps it in double quotes, which makes it a valid
     * JavaScript string literal. For example, a"b becomes barcodeValue("a\"b");. Both callers are
     * activity-result or ML Kit callbacks.
     */
    private fun sendBarcodeValue(value: String) {
        objectMainActivity.binding.webView
            .evaluateJavascript("barcodeValue(${JSONObject.quote(value)});", null)
    }

    @JavascriptInterface
    fun getContact(data: String) {
        // ACTION_PICK on the phone-number content URI lets the user choose a phone entry. The
        // result goes to the activity's settingsLauncher, so the picked contact is handled in the
        // activity, not in the bridge.
        val contactIntent = Intent(Intent.ACTION_PICK)
        contactIntent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        activity.settingsLauncher.launch(contactIntent)
    }

    @JavascriptInterface
    fun getCall(phone: String) {
        // Only dashes are removed, so "010-1234-5678" becomes tel:01012345678. Spaces and other
        // separators are kept.
        val tel = phone.replace("-", "")
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.setData(Uri.parse("tel:$tel"))

        activity.startActivity(callIntent)
    }

    @JavascriptInterface
    fun getBarcode(str: String) {
        // Scan settings: no beep, an empty prompt, the app's own capture screen and the scanner's
        // default format set. The result comes back to barcodeLauncher's callback.
        val options = BarcodeOptions()

        val extras = options.extras
        extras["BEEP_ENABLED"] = false
        extras["PROMPT_MESSAGE"] = ""
        options.captureActivity = BarcodeActivity::class.java
        options.formats = BarcodeOptions.DEFAULT_FORMATS

        barcodeLauncher.launch(options)
    }

    @JavascriptInterface
    fun getAlbum(str: String) {
        val albumIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        albumLauncher.launch(albumIntent)
    }

    ////# SELVEDEX 이벤트
    companion object {
        /*
            * JSON Parse
            * 카테고리 길이 5
            * */
        @JvmStatic
        fun parseCategories(data: JSONObject): CategoryList {
            // Reads only abx:category1 and then removes it from the given object, so the caller's
            // later key loop does not forward it as a plain parameter. A null or empty value is
            // not added, which leaves the list empty.
            val categories = CategoryList(14)
            val items = LinkedList<String?>()
            categories.items = items
            if (data.has("abx:category1")) {
                val category = data.getString("abx:category1")
                if (items.size < 5) {
                    if (!CommonUtils.isNullOrEmpty(category)) {
                        items.add(category)
                    }
                } else {
                    AbxLog.d("Skip adding more categories, MAX_COMMERCE_CATEGORY_NUMBER is 5", true)
                }
                data.remove("abx:category1")
            }
            return categories
        }
    }

    @JavascriptInterface
    fun getAdvertisement(str: String) {
        // Malformed JSON or a missing "kind" throws from here. A kind that matches no branch does
        // nothing.
        val json = JSONObject(str)
        when (json.getString("kind")) {
            "viewHome" -> {
                // When tracking is disabled, the method returns before any properties are built.
                if (AdBrixTracker.isDisabled()) return
                // Starts from an empty object. If the helper chain throws, the error is logged and
                // the empty object is used.
                var props: JSONObject? = JSONObject()
                try {
                    props = CommonUtils.truncate(
                        io.selvedex.sdk.utils.a_2.a(
                            io.selvedex.sdk.utils.a_2.a(props),
                            "viewHome",
                            AdBrixTracker.pushManager.c()
                        ),
                        AdBrixTracker.pushManager.c()
                    )
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
                // Sends view_home with the built properties, converted by parseValueWithDataType
                // in PREFIX mode.
                AdBrixTracker.trackRawEvent(
                    "view_home",
                    io.selvedex.sdk.utils.a_2.a(
                        null,
                        CommonUtils.parseValueWithDataType(
                            io.selvedex.sdk.utils.a_2.a(props),
                            CommonUtils.FixType.PREFIX
                        )
                    )
                )
            }

            "productView" -> {
                // Each required key is read with a typed getter, which throws JSONException if the
                // key is missing or the wrong type. Each key is then removed. For example,
                // {"abx:product_id":"p1",…,"abx:currency":…,"color":"red"} leaves only color,
                // which becomes the product's extra parameter.
                val productJson = json.getJSONObject("product")
                val product = ProductModel()
                product.productId = productJson.getString("abx:product_id")
                productJson.remove("abx:product_id")
                product.productName = productJson.getString("abx:product_name")
                productJson.remove("abx:product_name")
                product.price = productJson.getDouble("abx:price")
                productJson.remove("abx:price")
                product.discount = productJson.getDouble("abx:discount")
                productJson.remove("abx:discount")
                product.quantity = productJson.getInt("abx:quantity")
                productJson.remove("abx:quantity")
                if (productJson.has("abx:category1")) {
                    val categories = parseCategories(productJson)
                    product.categories = categories
                }
                product.currency = CurrencyMapper.toCurrency(productJson.getString("abx:currency"))
                productJson.remove("abx:currency")
                // Every key still in productJson after the removals is copied into the product
                // parameters under its own name.
                val param = EventParams(0)
                val sub = productJson.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    param.put(productJson.get(subName), subName)
                }
                product.params = param.build("CommerceProductModel")
                val products = ArrayList<ProductModel>()
                products.add(product)
                // The disabled check comes after parsing, so a malformed product still throws even
                // when tracking is off.
                if (AdBrixTracker.isDisabled()) return
                var props: JSONObject? = JSONObject()
                try {
                    props = CommonUtils.truncate(
                        io.selvedex.sdk.utils.a_2.a(
                            io.selvedex.sdk.utils.a_2.a(props),
                            "productView",
                            AdBrixTracker.pushManager.c()
                        ),
                        AdBrixTracker.pushManager.c()
                    )
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
                val eventProps = io.selvedex.sdk.utils.a_2.a(props)
                // If the helper returns null, an empty object is used, so trackCommerce always
                // gets non-null properties.
                AdBrixTracker.trackCommerce(products, "product_view", eventProps ?: JSONObject())
            }

            "addToCart", "addToWishlist" -> {
                // First "product" is read as an array of products. Any exception in this block,
                // including a missing key in one element, moves control to the catch, which reads
                // the single-object form.
                try {
                    val products = ArrayList<ProductModel>()
                    for (i in 0..<json.getJSONArray("product").length()) {
                        val productJson = json.getJSONArray("product").getJSONObject(i)
                        val product = ProductModel()
                        product.productId = productJson.getString("abx:product_id")
                        productJson.remove("abx:product_id")
                        product.productName = productJson.getString("abx:product_name")
                        productJson.remove("abx:product_name")
                        product.price = productJson.getDouble("abx:price")
                        productJson.remove("abx:price")
                        product.discount = productJson.getDouble("abx:discount")
                        productJson.remove("abx:discount")
                        product.quantity = productJson.getInt("abx:quantity")
                        productJson.remove("abx:quantity")
                        if (productJson.has("abx:category1")) {
                            val categories = parseCategories(productJson)
                            product.categories = categories
                        }
                        product.currency = CurrencyMapper.toCurrency(productJson.getString("abx:currency"))
                        productJson.remove("abx:currency")
                        val param = EventParams(0)
                        val sub = productJson.keys()

                        while (sub.hasNext()) {
                            val subName = sub.next()
                            param.put(productJson.get(subName), subName)
                        }
                        product.params = param.build("CommerceProductModel")
                        products.add(product)
                    }
                    // The same product list goes to the wishlist sender or the cart sender,
                    // depending on kind.
                    if (json.getString("kind") == "addToWishlist") {
                        EventSender.sendAddToWishlist(products)
                    } else {
                        EventSender.sendAddToCart(products)
                    }
                } catch (e: Exception) {
                    // "product" is a single object instead of an array
                    val productJson = json.getJSONObject("product")
                    val product = ProductModel()
                    product.productId = productJson.getString("abx:product_id")
                    productJson.remove("abx:product_id")
                    product.productName = productJson.getString("abx:product_name")
                    productJson.remove("abx:product_name")
                    product.price = productJson.getDouble("abx:price")
                    productJson.remove("abx:price")
                    product.discount = productJson.getDouble("abx:discount")
                    productJson.remove("abx:discount")
                    product.quantity = productJson.getInt("abx:quantity")
                    productJson.remove("abx:quantity")
                    if (productJson.has("abx:category1")) {
                        val categories = parseCategories(productJson)
                        product.categories = categories
                    }
                    product.currency = CurrencyMapper.toCurrency(productJson.getString("abx:currency"))
                    productJson.remove("abx:currency")
                    val param = EventParams(0)
                    val sub = productJson.keys()

                    while (sub.hasNext()) {
                        val subName = sub.next()
                        param.put(productJson.get(subName), subName)
                    }
                    product.params = param.build("CommerceProductModel")
                    if (json.getString("kind") == "addToWishlist") {
                        val products = ArrayList<ProductModel>()
                        products.add(product)
                        EventSender.sendAddToWishlist(products)
                    } else {
                        val products = ArrayList<ProductModel>()
                        products.add(product)
                        EventSender.sendAddToCart(products)
                    }
                }
            }

            "orderResultProductList" -> {
                // The order number is read and removed, so it is not forwarded again as a generic
                // parameter. It is used later as abx:order_id and in the first-purchase event.
                val orderId = json.getString("orderSeq")
                json.remove("orderSeq")
                val products = ArrayList<ProductModel>()
                for (i in 0..<json.getJSONArray("productList").length()) {
                    val productJson = json.getJSONArray("productList").getJSONObject(i)
                    val product = ProductModel()
                    product.productId = productJson.getString("abx:product_id")
                    productJson.remove("abx:product_id")
                    product.productName = productJson.getString("abx:product_name")
                    productJson.remove("abx:product_name")
                    product.price = productJson.getDouble("abx:price")
                    productJson.remove("abx:price")
                    product.discount = productJson.getDouble("abx:discount")
                    productJson.remove("abx:discount")
                    productJson.getDouble("abx:sales")
                    productJson.remove("abx:sales")
                    product.quantity = productJson.getInt("abx:quantity")
                    productJson.remove("abx:quantity")
                    if (productJson.has("abx:category1")) {
                        val categories = parseCategories(productJson)
                        product.categories = categories
                    }
                    product.currency = CurrencyMapper.toCurrency(productJson.getString("abx:currency"))
                    productJson.remove("abx:currency")
                    // Unlike the other branches, the leftover product JSON is used as the
                    // parameters directly, without going through EventParams.
                    product.params = productJson

                    products.add(product)
                }
                // The product list and the two amounts are removed, so the key loop below does not
                // forward them. giftiAmt is sent as abx:discount and deliveryFee as
                // abx:delivery_charge.
                json.remove("productList")
                val amount = json.getDouble("giftiAmt")
                json.remove("giftiAmt")
                val charge = json.getDouble("deliveryFee")
                json.remove("deliveryFee")

                val method = json.getString("x_paymentMethod")
                var paymentMethod: n_2
                // Matching ignores case, so "creditcard" selects the first case. Any other string,
                // including an empty one, takes the last branch.
                if (method.equals("CreditCard", ignoreCase = true)) {
                    paymentMethod = n_2.c
                } else if (method.equals("BankTransfer", ignoreCase = true)) {
                    paymentMethod = n_2.d
                } else if (method.equals("MobilePayment", ignoreCase = true)) {
                    paymentMethod = n_2.e
                } else {
                    paymentMethod = n_2.f
                }
                // Copies the remaining keys, renaming orderAmt to order_sales. x_paymentMethod,
                // first_purchase_yn and kind are never removed, so they are forwarded too.
                val param = EventParams(0)
                val sub = json.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    if (subName == "orderAmt") {
                        param.put(json.get(subName), "order_sales")
                    } else {
                        param.put(json.get(subName), subName)
                    }
                }
                val additionalParam: JSONObject? = param.build("Purchase")
                // Only the purchase event depends on this check. The first-purchase step below
                // runs whether tracking is enabled or not.
                if (!AdBrixTracker.isDisabled()) {
                    var props: JSONObject? = JSONObject()
                    // Parameters built from the leftover keys replace the empty starting object.
                    if (null != additionalParam) {
                        props = additionalParam
                    }
                    try {
                        props = io.selvedex.sdk.utils.a_2.a(props)
                        props = io.selvedex.sdk.utils.a_2.a(props, "Purchase", AdBrixTracker.pushManager.c())
                    } catch (e: Exception) {
                        AbxLog.e(e, false)
                    }

                    val purchaseProps = io.selvedex.sdk.utils.a_2.a(props) ?: JSONObject()
                    // put overwrites any same-named key already in the properties. The optDouble
                    // call gives 0.0 when orderAmt is missing.
                    try {
                        purchaseProps.put("abx:order_id", CommonUtils.replaceWithJSONNull(orderId))
                        purchaseProps.put("abx:discount", amount)
                        purchaseProps.put("abx:delivery_charge", charge)
                        purchaseProps.put("abx:payment_method", CommonUtils.replaceWithJSONNull(paymentMethod.b))
                        purchaseProps.put("abx:order_sales", json.optDouble("orderAmt", 0.0))
                    } catch (ex: JSONException) {
                        AbxLog.e(ex, true)
                    }
                    AdBrixTracker.trackCommerce(products, "purchase", purchaseProps)
                }
                // getBoolean throws if first_purchase_yn is missing. When it is true, a separate
                // first_purchase event carries only the order id.
                if (json.getBoolean("first_purchase_yn")) {
                    val firstParam = EventParams(0)
                    firstParam.put(orderId, "order_id")
                    AdBrixTracker.trackEvent("first_purchase", firstParam)
                }
            }

            "signUpStart" -> {
                // The value of sign_channel is used as the event name itself, sent with empty
                // parameters.
                val channel = json.getString("sign_channel")
                json.remove("sign_channel")
                AdBrixTracker.trackEvent(channel, EventParams(0))
            }

            "signUp" -> {
                // sign_channel is not removed here, so it goes into the generic parameters as well
                // as into abx:sign_channel below.
                val channel = json.getString("sign_channel")
                val param = EventParams(0)
                val sub = json.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    param.put(json.get(subName), subName)
                }
                val additionalParam: JSONObject? = param.build("SignUp")
                // The check comes after the parameters are built, so key-loop errors still surface
                // when tracking is disabled.
                if (AdBrixTracker.isDisabled()) return
                var props: JSONObject? = JSONObject()
                if (null != additionalParam) {
                    props = additionalParam
                }
                try {
                    props = io.selvedex.sdk.utils.a_2.a(props)
                    props = io.selvedex.sdk.utils.a_2.a(props, "SignUp", AdBrixTracker.pushManager.c())
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
                // If the helper returns null, an empty object is used before abx:sign_channel is
                // added.
                val signUpProps = io.selvedex.sdk.utils.a_2.a(props) ?: JSONObject()
                try {
                    signUpProps.put("abx:sign_channel", CommonUtils.replaceWithJSONNull(channel))
                    AdBrixTracker.trackRawEvent(
                        "sign_up",
                        CommonUtils.parseValueWithDataType(signUpProps, CommonUtils.FixType.PREFIX)
                    )
                } catch (ex: JSONException) {
                    AbxLog.e(ex, true)
                }
            }

            "giftCardOrderBtn" -> {
                // The value of sign_channel becomes the name of a custom event. It is read outside
                // the try, so a missing key throws instead of being logged.
                val giftCardOrder = json.getString("sign_channel")
                try {
                    if (AdBrixTracker.isDisabled()) return
                    if (giftCardOrder == null) {
                        AbxLog.e("event:: null value for eventName. Cancel event logging.", true)
                        return
                    }
                    val pushManager = AdBrixTracker.pushManager
                    val customEvent = io.selvedex.sdk.p.e_2("custom", giftCardOrder, null, 0L, 0L)
                    (pushManager.b as io.selvedex.sdk.d.d_2).a(customEvent)
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
            }

            "orderResultGiftDetailList" -> {
                // sign_channel is removed and used as the event name. Every other key, kind
                // included, becomes a parameter.
                val channel = json.getString("sign_channel")
                json.remove("sign_channel")
                val param = EventParams(0)
                val sub = json.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    // Both timestamp keys are parsed as yyyyMMddHHmmss in the device's default
                    // time zone. Milliseconds are converted to whole seconds by integer division,
                    // so 1,700,000,000,123 ms becomes 1,700,000,000. A value in another format
                    // throws ParseException.
                    if (subName == "coupon_issue_time_stamp") {
                        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
                        val d = sdf.parse(json.getString(subName))
                        param.put(d.time / 1000, subName)
                    } else if (subName == "coupon_use_time_stamp") {
                        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
                        val d = sdf.parse(json.getString(subName))
                        param.put(d.time / 1000, subName)
                    } else {
                        param.put(json.get(subName), subName)
                    }
                }
                AdBrixTracker.trackEvent(channel, param)
            }

            "login" -> {
                // A missing user_id throws here, outside the try below.
                val userId = json.getString("user_id")
                try {
                    if (AdBrixTracker.isDisabled()) {
                        if (CommonUtils.notNull(null)) {
                            Error.of("Selvedex is Disabled")
                            throw NullPointerException()
                        } else {
                            return
                        }
                    }

                    if (userId == null) {
                        AbxLog.e("userId is null", false)
                        if (CommonUtils.notNull(null)) {
                            Error.of("userId is null")
                            throw NullPointerException()
                        } else {
                            return
                        }
                    }

                    // Trimming removes every character at or below a space, so a value made only
                    // of blanks or control characters is logged as empty and nothing is sent.
                    if (CommonUtils.isNullOrEmpty(userId.trim { it <= ' ' })) {
                        AbxLog.e("userId is empty", false)
                        if (CommonUtils.notNull(null)) {
                            Error.of("userId is empty")
                            throw NullPointerException()
                        } else {
                            return
                        }
                    }

                    // The user id is stored in the tracker's registry first, and then the login
                    // notification is sent with the same id.
                    val pushManager = AdBrixTracker.pushManager
                    val dataRegistry = pushManager.a()
                    val userIdConfig = io.selvedex.sdk.h.c_2(
                        io.selvedex.sdk.h.a_2.STRING_USER_ID, userId, 5, "com.igaworks.v2.core.AdBrixRm", true
                    )
                    dataRegistry.a(userIdConfig)
                    (pushManager.b as io.selvedex.sdk.d.d_2).a(io.selvedex.sdk.d.d_2.c_2.LOGIN, userId, null)
                } catch (e: Exception) {
                    AbxLog.e("login >> Error: ", e, false)
                    if (CommonUtils.notNull(null)) {
                        Error.of(e)
                        throw NullPointerException()
                    }
                }
            }

            "appLogout" -> {
                // Mirrors login, but stores a null user id and sends the logout notification with
                // no id.
                try {
                    if (AdBrixTracker.isDisabled()) {
                        if (CommonUtils.notNull(null)) {
                            Error.of("Selvedex is Disabled")
                            throw NullPointerException()
                        }
                        return
                    }

                    val pushManager = AdBrixTracker.pushManager
                    val dataRegistry = pushManager.a()
                    val userIdConfig = io.selvedex.sdk.h.c_2(
                        io.selvedex.sdk.h.a_2.STRING_USER_ID,
                        null,
                        5,
                        "com.igaworks.v2.core.AdBrixRm",
                        true
                    )
                    dataRegistry.a(userIdConfig)
                    (pushManager.b as io.selvedex.sdk.d.d_2).a(io.selvedex.sdk.d.d_2.c_2.LOGOUT, null)
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                    if (CommonUtils.notNull(null)) {
                        Error.of(e)
                        throw NullPointerException()
                    }
                }
            }

            "setAge" -> {
                // getInt throws for a missing or non-numeric age, and this happens before the try,
                // so the error is not caught here. The age is stored as the abx:age user property.
                val age = json.getInt("age")
                try {
                    if (AdBrixTracker.isDisabled()) return

                    val param = EventParams(1)
                    param.put(age, "abx:age")
                    AdBrixTracker.setUserProperties(param)
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
            }

            "setGender" -> {
                val genderV = json.getInt("gender")
                var gender = AbxGender.UNKNOWN
                // Maps 2 to MALE and 1 to FEMALE. 0 and every other number leave UNKNOWN.
                when (genderV) {
                    2 -> gender = AbxGender.MALE
                    1 -> gender = AbxGender.FEMALE
                    0 -> gender = AbxGender.UNKNOWN
                }
                try {
                    if (AdBrixTracker.isDisabled()) return

                    val param = EventParams(1)
                    param.put(gender.a(), "abx:gender")
                    AdBrixTracker.setUserProperties(param)
                } catch (e: Exception) {
                    AbxLog.e(e, false)
                }
            }

            "saveUserProperties" -> {
                // Every key, kind included, is saved as a user property under its own name. No
                // disabled check is made here.
                val param = EventParams(1)
                val sub = json.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    param.put(json.get(subName), subName)
                }
                AdBrixTracker.setUserProperties(param)
            }

            "quickOrderBtn", "smartOrderBtn", "regiQuickOrder", "regiCoupon", "setFavoriteBranch",
            "momspayRegiCard", "momspayRemoveCard", "momspayCancel", "searchBranch", "searchMenu",
            "cannotPopupImp" -> {
                // The shared handler for these button and screen events. The value of sign_channel
                // is the event name, and every other key, kind included, becomes a parameter.
                val channel = json.getString("sign_channel")
                json.remove("sign_channel")
                val param = EventParams(0)
                val sub = json.keys()

                while (sub.hasNext()) {
                    val subName = sub.next()
                    param.put(json.get(subName), subName)
                }
                AdBrixTracker.trackEvent(channel, param)
            }
        }
    }

    @JavascriptInterface
    fun getDfineryToken() {
        // Fetching the token is asynchronous. On failure or a null result an empty string is
        // passed, so the page gets a setDfineryToken call either way.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
            OnCompleteListener { task: Task<String?>? ->
                if (task!!.isSuccessful && task.getResult() != null) {
                    val token = task.getResult()
                    setDfineryToken(token!!)
                } else {
                    setDfineryToken("")
                }
            })
    }

    @JavascriptInterface
    fun setDfineryToken(token: String) {
        // JavaScript interface calls arrive off the main thread, and loadUrl has to run on the UI
        // thread, hence runOnUiThread. The token is placed inside single quotes exactly as given.
        activity.runOnUiThread { activity.binding.webView.loadUrl(String.format("javascript:setDfineryToken('%s')", token)) }
    }

    @JavascriptInterface
    fun chkIsUpdateApp() {
        // DO NOTHING
    }

    @JavascriptInterface
    fun setGiftCode(code: String) {
        // Passes the code to the page's setGiftShow function on the UI thread, using the same
        // single-quote insertion as setDfineryToken.
        objectMainActivity.runOnUiThread { objectMainActivity.binding.webView.loadUrl(String.format("javascript:setGiftShow('%s')", code)) }
    }

    @JavascriptInterface
    fun getToken() {
        // Unlike getDfineryToken, the token result goes to a new QrImageResultHandler built on
        // this bridge, not to setDfineryToken.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(QrImageResultHandler(this))
    }

    @JavascriptInterface
    fun getAdPush(data: String) {
        val json = JSONObject(data)
        // Only the exact string "Y" subscribes all five flags. Any other value, "y" included,
        // unsubscribes all of them, and a missing key throws.
        if (json.getString("order_yn") == "Y") {
            val subscriptionStatus = activity.subscriptionBuilder
                .setInformativeNotificationFlag(SubscriptionStatus.Type.SUBSCRIBED)
                .setMarketingNotificationFlag(SubscriptionStatus.Type.SUBSCRIBED)
                .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.SUBSCRIBED)
                .setMarketingNotificationAtNightFlag(SubscriptionStatus.Type.SUBSCRIBED)
                .setMarketingNotificationAtNightFlagForPushChannel(SubscriptionStatus.Type.SUBSCRIBED)
                .build()
            MainActivity.updateSubscription(subscriptionStatus)
        } else {
            val subscriptionStatus = activity.subscriptionBuilder
                .setInformativeNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
                .setMarketingNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
                .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
                .setMarketingNotificationAtNightFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
                .setMarketingNotificationAtNightFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
                .build()
            MainActivity.updateSubscription(subscriptionStatus)
        }
    }
    ////# SELVEDEX 이벤트END
}
