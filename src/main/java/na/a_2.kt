/*
 * e reports whether any installed service handles the Custom Tabs action; a turns an exception
 * into l6.a_2's three-item list.
 */
package na

import android.content.Context
import android.content.Intent

class a_2 {
    interface d_2

    companion object {
        fun a(exception: Throwable): ArrayList<Any?> = l6.a_2.d(exception)
    }
}

class c_2(private val context: Context) : a_2.d_2 {
    /**
     * The query uses no flags, and an empty result means false.
     */
    fun e(): Boolean = context.packageManager
        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0).isNotEmpty()
}
