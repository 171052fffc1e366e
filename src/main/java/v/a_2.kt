/*
 * e asks the activity for runtime permissions, and the results arrive tagged with the given
 * request code.
 */
package v

import android.app.Activity

object a_2 {
    fun e(activity: Activity, permissions: Array<String>, code: Int) {
        activity.requestPermissions(permissions, code)
    }
}
