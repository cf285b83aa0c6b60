/*
 * Startup screen that wipes local data on first launch and then asks the server whether the
 * installed version needs updating. updateApp sends the version code through Retrofit.
 * VersionCheckCallback then calls back into gotoMarket, navigateToMain or failVersionCheck from
 * outside the activity.
 */
package kr.co.velterio.moms.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ConstraintBindingBase
import dialog.MessageDialog
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.velterio.moms.MomsApp
import kr.co.velterio.moms.R
import kr.co.velterio.moms.util.ApiUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoadingActivity: AppCompatActivity() {
    var process: Process? = null

    private val binding: ConstraintBindingBase by lazy(mode = LazyThreadSafetyMode.NONE) {
        ConstraintBindingBase.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The wipe runs only while the "isFirst" key is absent, and the key is written after the
        // wipe finishes.
        if(!MomsApp.shared.contains("isFirst")) {
            clearAppData(this)
            MomsApp.shared.edit().putBoolean("isFirst", true).apply()
        }
        updateApp()
    }

    /**
     * Waits 3000 ms, and the isDestroyed check keeps a closed activity from launching MainActivity
     * late. With the callback's 1000 ms post, MainActivity opens about four seconds after the
     * reply.
     */
    fun navigateToMain() {
        MainScope().launch {
            delay(3000)
            if (isDestroyed) return@launch

            val intent = Intent(this@LoadingActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
    /**
     * Deletes every entry in the parent of cacheDir, which is the app's whole private data
     * directory, not just the cache.
     */
    fun clearAppData(context: Context) {
        val cacheDir = context.cacheDir
        val packageDir = File(cacheDir.parent)
        if (packageDir.exists()) {
            val childFileList = packageDir.list()
            for (fileName in childFileList) {
                deleteDir(File(packageDir, fileName))
            }
        }
    }

    /**
     * Removes children depth-first before their directory. The first child that fails to delete
     * aborts the walk with false. A plain file skips the loop and is deleted directly.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val childList = dir.list()
            for (child in childList) {
                val success = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    fun updateApp() {
        val info = packageManager.getPackageInfo(this.packageName, 0)
        // From API 28 the long version code is read and narrowed to Int to match the older
        // versionCode field.
        val appVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode


        val client = OkHttpClient().newBuilder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build()

        val endPoint = "https://online.example/"
        // The fixed endPoint contains "online", so the api host is picked. The "moms.api.url"
        // system property overrides that choice.
        val BASE_URL = if (endPoint.contains("online")) "https://api.example/"
                        else "https://dev.example:8070/"

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("moms.api.url", BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(ApiUrl::class.java)

        api.getAppStoreInfo(appVersion.toString()).enqueue(VersionCheckCallback(this))
    }

    fun failVersionCheck() {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(0, MessageDialog().apply {
            isCancelable = false
            message = this@LoadingActivity.getString(R.string.msg_check_version)
            onDismiss = {
                finish()
            }
        }, null)
        // Lets the dialog be added even when the reply arrives after the activity has saved its
        // state.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun gotoMarket() {
        val appPackageName = packageName
        try {
            // Tries the market scheme first and falls back to the Play web page when no activity
            // handles it. The loading screen then finishes.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
        finish()
    }
}
