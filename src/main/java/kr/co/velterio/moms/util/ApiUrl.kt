package kr.co.velterio.moms.util

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 앱 버전에 해당하는 앱스토어 정보를 요청하는 API
 */
interface ApiUrl {
    /**
     * Retrofit URL-encodes the version into the path, e.g. "manage/appstore/android/1.2.3".
     */
    @GET("manage/appstore/android/{version}")
    fun getAppStoreInfo(@Path("version") appVersion: String): Call<MomsResponse<JsonObject>>
}
