/*
 * Starts the permission sequence with the media check, which gates everything else. A grant clears
 * the intro-notified flag and begins the chained location, camera and contacts checks. Each next
 * check is passed as the fourth argument of the previous one.
 */
package kr.co.velterio.moms.ui

import android.widget.Toast

class ShowPermissionIntro(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.checkMediaPermission({
            // The flag is reset before any later prompt, so it is written whatever the later
            // checks return.
            activity.permissionSharedPref.getPermissionPrefs().edit()?.putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", false)?.apply()
            // Location, then camera, then contacts; the notification check runs last either way
            activity.checkPermissions(arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), "예시버거 앱에서 위치정보를 받도록 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.", LocationPermissionGranted(activity), {
                activity.checkPermissions(arrayOf("android.permission.CAMERA"), "예시버거 앱에서 카메라 사용 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.", CameraPermissionGranted(activity), {
                    activity.checkPermissions(arrayOf("android.permission.READ_CONTACTS"), "예시버거 앱에서 연락처를 사용 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.", {
                        MainActivity.checkNotiPermission(activity)
                    }, {
                        MainActivity.checkNotiPermission(activity)
                    })
                })
            })
        }, {
            // Without this media permission, nothing further runs: the user sees a short toast and
            // the activity finishes.
            Toast.makeText(activity, "앱을 사용하시려면 저장소 권한을 허용하셔야 합니다", Toast.LENGTH_SHORT).show()
            activity.finish()
        })
    }
}
