/*
 * An interface whose c tests a view that may be null.
 */
package oa

import android.view.View

class q_2 {
    interface b_2 {
        fun c(view: View?): Boolean
    }
}
