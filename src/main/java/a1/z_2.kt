/*
 * An empty value type, a listener that receives it, and a record of a nullable string and a
 * nullable int.
 */
package a1

class u

class z_2 {
    fun interface d_2 {
        fun y(value: u)
    }
}

class n_2(val a: String?, val b: Int?)
