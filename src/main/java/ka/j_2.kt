/*
 * Picker message types: the source kind with a flag, options made of two flags and an optional
 * limit, and an error carrying a code, a message and details.
 */
package ka

class j_2 {
    interface f_2

    enum class m_2 { CAMERA, GALLERY }

    class l_2(val a: m_2, val b: Boolean)

    class g

    class e_2(val a: Boolean, val b: Boolean, val c: Long?)

    class d_2(val a: String, message: String?, val b: Any?) : RuntimeException(message)
}
