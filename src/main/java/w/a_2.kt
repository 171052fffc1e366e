/*
 * Checks a permission for this process's pid and uid, giving PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package w

import android.content.Context
import android.os.Process

object a_2 {
    fun a(context: Context, permission: String): Int = context.checkPermission(permission, Process.myPid(), Process.myUid())
}
