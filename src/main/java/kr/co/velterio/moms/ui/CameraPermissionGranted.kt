/*
 * A no-argument function that asks for READ_CONTACTS through MainActivity.checkPermissions with a
 * settings hint. Both trailing lambdas call checkNotiPermission, so the notification check follows
 * whichever one checkPermissions runs.
 */
package kr.co.velterio.moms.ui

/** After the camera answer of the permission intro: contacts next, then the notification check. */
class CameraPermissionGranted(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.checkPermissions(arrayOf("android.permission.READ_CONTACTS"), "예시버거 앱에서 연락처를 사용 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.", {
            MainActivity.checkNotiPermission(activity)
        }, {
            MainActivity.checkNotiPermission(activity)
        })
    }
}
