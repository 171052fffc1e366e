/*
 * Packs an exception into a list of its simple class name, its message and its stack trace text.
 */
package l6

import android.util.Log

object a_2 {
    fun d(exception: Throwable): ArrayList<Any?> =
        arrayListOf(exception.javaClass.simpleName, exception.message, Log.getStackTraceString(exception))
}
