/*
 * A no-argument function that asks for CAMERA through checkPermissions and passes a separate
 * CameraPermissionGranted as each callback, so the contacts step follows either answer.
 */
package kr.co.velterio.moms.ui

/** After the location answer of the permission intro: camera next, then contacts. */
class LocationPermissionGranted(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.checkPermissions(arrayOf("android.permission.CAMERA"), "예시버거 앱에서 카메라 사용 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.", CameraPermissionGranted(activity), CameraPermissionGranted(activity))
    }
}
