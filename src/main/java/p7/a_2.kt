/*
 * Mutable holders whose m0.a_2 and r7.c_2 slots start null and are filled in later.
 */
package p7

class a_2 {
    val d = ArrayList<Any?>()
    var c: m0.a_2? = null
    var b: r7.c_2? = null
}

class b_2 {
    var a: r7.c_2? = null
    var b: m0.a_2? = null
}
