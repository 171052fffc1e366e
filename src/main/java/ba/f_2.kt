/*
 * A logger bound to one tag: A logs at debug and Z at warning, each only when Log.isLoggable
 * allows that level for the tag.
 */
package ba

import android.util.Log

class f_2(private val tag: String) {
    fun A(msg: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, null)
        }
    }

    fun Z(msg: String) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, null)
        }
    }

    companion object {
        val v = f_2("FirebaseCrashlytics")
    }
}
