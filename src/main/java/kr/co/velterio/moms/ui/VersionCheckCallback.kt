/*
 * Turns the version-check reply into one of three outcomes on LoadingActivity: an update dialog,
 * delayed navigation to MainActivity, or the failure dialog. It calls the activity's methods
 * inside with(activity).
 */
package kr.co.velterio.moms.ui

import android.os.Handler
import com.google.gson.JsonObject
import dialog.MessageDialog
import kr.co.velterio.moms.R
import kr.co.velterio.moms.util.MomsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionCheckCallback(val activity: LoadingActivity): Callback<MomsResponse<JsonObject>> {

    // 1) 버전 체크 - 정상
    override fun onResponse(call: Call<MomsResponse<JsonObject>>, response: Response<MomsResponse<JsonObject>>) {

        val momsRes = response.body()
        with(activity) {
            // A null body also fails this safe-call comparison, so it takes the failure branch
            // like any non-200 code.
            if(momsRes?.code == 200) {
                val obj = momsRes.data
                val result = obj.get("result").asString

                // 최신 버전이 아닌 경우
                if(result == "Y") {
                    val fragmentManager = activity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.add(0, MessageDialog().apply {
                        isCancelable = false
                        message = this@VersionCheckCallback.activity.getString(R.string.msg_update_app)
                        // Dismissing this non-cancelable dialog leads to gotoMarket, which also
                        // finishes the loading screen.
                        onDismiss = {
                            gotoMarket()
                        }
                    }, null)
                    fragmentTransaction.commitAllowingStateLoss()                }

                // 최신 버전인 경우
                else {
                    // Handler() binds to the calling thread's looper. On Android, Retrofit
                    // delivers enqueue callbacks on the main thread, so the delayed navigation
                    // runs there.
                    Handler().postDelayed(Runnable {
                        navigateToMain()
                    }, 1000)
                }
            }

            // 버전 체크 API 에러처리
            else {
                failVersionCheck()
            }
        }
    }

    // 2) 버전 체크 - 에러
    override fun onFailure(call: Call<MomsResponse<JsonObject>>, t: Throwable) {
        with(activity) {
            failVersionCheck()
        }
    }
}
