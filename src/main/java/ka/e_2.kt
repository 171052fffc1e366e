/*
 * Runs one image pick at a time for an activity: m claims a single pending-result slot, and a
 * refused caller is answered with an already_active error. f hands the picked path to the held
 * result and frees the slot. j starts the capture intent with request code 2343 and adds
 * front-facing extras when useFrontCamera was set before the call.
 */
package ka

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore

class e_2(val t: Activity) {
    interface e_3 {
        fun a(value: String?)
    }

    class ActivityHolder(val activity: Activity)

    val w_3 = ActivityHolder(t)
    var useFrontCamera = false
    private var pendingResult: k? = null

    fun m(options: j_2.g, videoOptions: Any?, result: k): Boolean {
        // A second pick while one is pending is refused, and the first result stays in the slot.
        if (pendingResult != null) {
            return false
        }
        pendingResult = result
        return true
    }

    fun c(result: k) {
        result.b(j_2.d_2("already_active", "Image picker is already active", null))
    }

    /**
     * Reads the permissions the package declares, not the ones it has been granted; a null list
     * counts as false.
     */
    fun l(): Boolean = t.packageManager.getPackageInfo(t.packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions?.contains("android.permission.CAMERA") == true

    fun j() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (useFrontCamera) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        }
        t.startActivityForResult(intent, 2343)
    }

    fun f(path: String?) {
        // A null path is sent as an empty list, not as a list holding null.
        pendingResult?.a(if (path == null) ArrayList<String>() else arrayListOf(path))
        pendingResult = null
    }
}
