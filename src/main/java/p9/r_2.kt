/*
 * Tracks pending key-event replies on a c_2: creating an a_2 raises the count a, and answering it
 * lowers the count and ORs the handled flag into b.
 */
package p9

class r_2 {
    class d_2 {
        interface a_2 {
            fun a(handled: Boolean)
        }
    }

    class c_2 {
        var a = 0
        var b = false

        inner class a_2 : d_2.a_2 {
            private var replied = false

            init {
                this@c_2.a++
            }

            override fun a(handled: Boolean) {
                // A second answer throws IllegalStateException before it can change the count or
                // the flag.
                check(!replied) { "The key event callback must be called exactly once." }
                replied = true
                this@c_2.a--
                b = b || handled
            }
        }
    }
}
