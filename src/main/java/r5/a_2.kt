/*
 * Formats one argument into a message and logs it at info (e) or at debug (a); c logs an error
 * together with its throwable.
 */
package r5

import android.util.Log

object a_2 {
    fun e(tag: String, format: String, argument: Any?) {
        Log.i(tag, String.format(format, argument))
    }

    fun a(tag: String, format: String, argument: Any?) {
        Log.d(tag, String.format(format, argument))
    }

    fun c(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
