/*
 * Holder types: n0_2 gathers seven values, g0_2 supplies the parts they come from, and p0_2.f
 * returns the object it was given.
 */
package h1

class o0_2

class p0_2(private val allocator: Any) {
    fun f(): Any = allocator
}

class g0_2(val u: Array<Any?>, val v: Any, val x: p0_2, val L: Any, val w: Any)

class n0_2(val a: Array<Any?>, val b: Long, val c: Any, val d: Any, val e: Any, val f: o0_2?, val g: Any) {
    interface a_2 {
        fun m(source: o0_2?, time: Long): n0_2
    }
}
