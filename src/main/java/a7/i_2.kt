/*
 * Flag a starts false, and r8.g0_2 sets it to true once the queued operation has been sent.
 */
package a7

interface h_2 {
    fun h(client: Any?): i_2<Void>
}

class i_2<T> {
    var a = false
}
