/*
 * Interfaces: g receives a provider, and b_2.get supplies a value when asked.
 */
package l8

class a_2 {
    interface a_3 {
        fun g(provider: b_2)
    }
}

fun interface b_2 {
    fun get(): Any?
}
