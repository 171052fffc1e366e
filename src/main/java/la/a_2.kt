/*
 * a turns an exception into l6.a_2's three-item list, and e_2 keeps a Context.
 */
package la

import android.content.Context

class a_2 {
    interface b_2

    companion object {
        fun a(exception: Throwable): ArrayList<Any?> = l6.a_2.d(exception)
    }
}

class e_2(val s: Context) : a_2.b_2
