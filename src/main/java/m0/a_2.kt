/*
 * a_2 keeps an int, a value, and the handlers added through h, in the order they were added.
 */
package m0

class a_2(val a: Int, val b: Any?) {
    val c = ArrayList<Any?>()

    fun h(handler: Any?) {
        c.add(handler)
    }
}

class x_2(val a: k7.a_2)
