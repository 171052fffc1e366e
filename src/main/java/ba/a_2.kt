/*
 * Callback interfaces: f receives a reply, and j gets a message together with the callback that
 * answers it.
 */
package ba

class a_2 {
    fun interface e_2 {
        fun f(reply: Any?)
    }

    interface d_2 {
        fun j(message: Any?, reply: e_2)
    }
}
