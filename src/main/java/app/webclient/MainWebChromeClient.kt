/*
 * Drives the main WebView's popup windows, location prompts and file uploads. A popup request
 * binds a Custom Tabs service through CustomTabsConnection, which later stores its session here.
 * It then builds a full-screen dialog holding a new WebView, whose back key, close and navigation
 * go to KeyBackListener, DismissChromeClient and NavigationClient. An upload request keeps the
 * page's callback in filePathCallback, prepares a camera output URI in cameraImageUri and launches
 * a chooser through fileChooserLauncher, whose result callback is given this client. The launcher
 * is registered during construction, so the client must be built before the activity is started.
 */
package app.webclient

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.TypedHandler
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.velterio.moms.ui.MainActivity
import kr.co.velterio.moms.util.MediaType
import paths.PathStrategy
import results.FileChooserResultCallback
import tabs.ServiceSession
import web.PageClient

class MainWebChromeClient(
    val activity: MainActivity,
    val parentView: WebView
) : WebChromeClient(), PageClient {
    override val webView get() = parentView

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The camera output URI of the latest chooser launch: a MediaStore entry on API 29 and above,
     * and a content URI for a temp file below that.
     */
    var cameraImageUri: Uri? = null
    /**
     * Stored by CustomTabsConnection once the service connects, and null until then or when no
     * session could be opened; NavigationClient passes it to the Custom Tabs builder.
     */
    var customTabsSession: ServiceSession? = null
    /**
     * Replaced with a new connection on every popup request.
     */
    var serviceConnection: CustomTabsConnection? = null

    /**
     * Registered at construction; results go to FileChooserResultCallback, built with the number
     * 10 and this client.
     */
    val fileChooserLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserResultCallback(10, this))

    /**
     * Hides and destroys the closing WebView before handing on to the base implementation.
     */
    override fun onCloseWindow(window: WebView) {
        window.visibility = View.GONE
        window.destroy()
        super.onCloseWindow(window)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // The connection's session callback wraps this handler.
        val session = TypedHandler(18)
        serviceConnection = CustomTabsConnection(this, session)
        // Null when no browser offering Custom Tabs is found; in that case the first app that
        // resolves a VIEW intent is bound instead.
        val packageName = CustomTabsClient.getPackageName(activity, null)

        if (packageName == null) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolve = activity.packageManager.queryIntentActivities(browserIntent, 0)
            // With no browser at all, the user is sent to the default-apps settings and the popup
            // is refused by returning false.
            if (resolve.isEmpty()) {
                Toast.makeText(activity, "기본 브라우저를 설정해 주세요.", Toast.LENGTH_SHORT).show()
                val defaultApps =
                    Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                activity.startActivity(defaultApps)
                return false
            }
            val packageNameService = resolve[0].activityInfo.packageName
            val connection =
                serviceConnection!!.also {
                    it.context = activity.applicationContext
                }
            Intent("android.support.customtabs.action.CustomTabsService")
                .also {
                    if (!TextUtils.isEmpty(packageNameService)) {
                        it.setPackage(packageNameService)
                    }
                    // BIND_AUTO_CREATE starts the service if it is not running, and
                    // BIND_WAIVE_PRIORITY keeps the binding from raising the service process's
                    // priority.
                    activity.bindService(it, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
                }
        } else {
            // This is the same binding as above, aimed at the package chosen by CustomTabsClient.
            val connection =
                serviceConnection!!.also {
                    it.context = activity.applicationContext
                }
            Intent("android.support.customtabs.action.CustomTabsService")
                .also {
                    if (!TextUtils.isEmpty(packageName)) {
                        it.setPackage(packageName)
                    }
                    activity.bindService(it, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
                }
        }
        // The popup gets its own WebView with JavaScript, DOM storage and a database path under
        // the app's files directory.
        val newWebView =
            WebView(activity).apply {
                settings.run {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    setDatabasePath(
                        activity.filesDir.path + "/" + activity.packageName + "/databases/"
                    )
                    setSupportMultipleWindows(true)
                    javaScriptCanOpenWindowsAutomatically = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                }
            }
        val dialog = Dialog(activity)
        dialog.setContentView(newWebView)
        // The dialog's window is stretched to fill the screen in both directions.
        dialog.window!!.run {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }

        // The back key walks the popup's history, a page close dismisses the dialog, and
        // NavigationClient decides each URL load.
        dialog.setOnKeyListener(KeyBackListener(newWebView))
        newWebView.webChromeClient = DismissChromeClient(dialog)
        newWebView.webViewClient = NavigationClient(this, dialog)

        (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
        // Handing the new WebView back through the transport and sending the message lets WebView
        // load the popup into it; returning true reports that the window was created.
        resultMsg.sendToTarget()
        return true
    }

    /**
     * After the base prompt, every origin is granted location access at once, and the choice is
     * not retained.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        callback.invoke(origin, true, false)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // An earlier unanswered request is ended with null before the new callback is kept.
        this@MainWebChromeClient.filePathCallback?.onReceiveValue(null)
        this@MainWebChromeClient.filePathCallback = filePathCallback
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With no camera app, only a gallery picker is offered and no output URI is prepared.
            if (takePictureIntent.resolveActivity(activity.packageManager) == null) {
                // 카메라를 시작할 수 없습니다: 갤러리만 보여줍니다
                val pickIntent = Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/image")
                fileChooserLauncher.launch(Intent.createChooser(pickIntent, "사진 첨부 방법을 선택하세요"))
                return true
            }
            val type = MediaType.IMAGE
            val timeStamp = SimpleDateFormat(
                "yyyy_MM_dd_HH_mm_ss",
                Locale.getDefault()
            ).format(Date())
            // The name joins the media type and a timestamp down to the second.
            val imageFileName = "${type}_$timeStamp"
            var photoFile: File? = null
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val dir = type.directory() + "/exampleapp"
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$imageFileName${type.extension()}")
                    put(MediaStore.Images.Media.MIME_TYPE, type.mimeType())
                    put(MediaStore.Images.Media.RELATIVE_PATH, dir)
                }
                // The insert creates an empty entry for the camera to write into; a null result
                // throws here.
                uri = activity.contentResolver.insert(type.contentUri(), values)!!
            } else {
                // Older versions create a temp file in the public directory and expose it as a
                // content URI under the package's .provider authority.
                val storageDir = Environment.getExternalStoragePublicDirectory(
                    "${type.directory()}/exampleapp"
                )
                // mkdir makes only the last level of the path.
                if (!storageDir.exists()) {
                    storageDir.mkdir()
                }
                // createTempFile puts random digits between the name and the extension, so the
                // file does not clash with an existing one.
                photoFile = File.createTempFile(
                    imageFileName,
                    type.extension(),
                    storageDir
                )
                val pathStrategy =
                    PathStrategy.forAuthority(
                        activity,
                        "${activity.applicationContext.packageName}.provider"
                    )
                var root: MutableMap.MutableEntry<String, File>?
                var path: String
                val searchedFile =
                    try {
                        // The canonical path resolves symlinks and dot segments, so it can be
                        // compared with root paths as plain strings.
                        photoFile.getCanonicalPath()
                    } catch (e: IOException) {
                        throw IllegalArgumentException("Failed to resolve canonical path for $photoFile")
                    }
                root = null
                // Pick the configured root with the longest path that contains the file
                for (mapping in pathStrategy.roots.entries) {
                    path = mapping.value.path
                    if (PathStrategy.isWithinRoot(searchedFile, path)) {
                        if (root == null) {
                            root = mapping
                        } else {
                            val rootPath: String = root.value.path
                            // Example: for the file /a/b/c.jpg with roots /a and /a/b, both
                            // contain it, and /a/b wins because it is longer.
                            if (path.length > rootPath.length) {
                                root = mapping
                            }
                        }
                    }
                }
                // If no configured root contains the file, the exception leaves onShowFileChooser
                // with the new callback already stored.
                if (root == null) {
                    throw IllegalArgumentException(
                        "Failed to find configured root that contains ".plus(searchedFile)
                    )
                } else {
                    path = root.value.path
                    // The name is the path relative to the root, and the extra character skips the
                    // separator when the root has no trailing slash. Example: root /a/b and file
                    // /a/b/c.jpg give c.jpg.
                    val name: String =
                        if (path.endsWith("/")) {
                            searchedFile.substring(path.length)
                        } else {
                            searchedFile.substring(path.length + 1)
                        }
                    // The path is the encoded root key followed by the relative name, with its
                    // slashes left unescaped; for example, key k and name x/c.jpg give k/x/c.jpg.
                    val contentUri =
                        Uri.Builder()
                            .scheme("content")
                            .authority(pathStrategy.authority)
                            .encodedPath(
                                "${Uri.encode(root.key)}/${Uri.encode(
                                    name,
                                    "/"
                                )}"
                            )
                            .build()
                    // Every app that may handle the capture intent gets read and write access,
                    // since whichever one the user picks must write the photo to this URI.
                    val resInfoList =
                        activity.packageManager
                            .queryIntentActivities(
                                takePictureIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        activity.grantUriPermission(
                            packageName,
                            contentUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    uri = contentUri
                }
            }
            // Stored so the result callback, which was given this client, can read it after the
            // chooser returns.
            cameraImageUri = uri
            // The chooser's main target picks an existing image, and the camera intent is added
            // below as an extra initial option.
            val contentSelectionIntent = Intent(Intent.ACTION_PICK).apply {
                data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                this.type = "vnd.android.cursor.dir/image"
            }

            val chooserIntent =
                Intent.createChooser(contentSelectionIntent, "사진 첨부 방법을 선택하세요").apply {
                    // The output URI goes on the camera intent, not on the chooser, even though it
                    // is set inside the chooser's apply block.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        arrayOf<Parcelable>(takePictureIntent)
                    )
                }

            fileChooserLauncher.launch(chooserIntent)
        } else {
            // Without mounted storage, the stored callback is cleared and the request ends at once
            // with null.
            this@MainWebChromeClient.filePathCallback = null
            filePathCallback.onReceiveValue(null)
        }
        // Every path returns true, which tells WebView this client has taken the request and
        // answers the callback itself.
        return true
    }
}
