/*
 * Holds an optional delegate, and f copies a camera source's front-facing flag onto it; gallery
 * sources leave the flag as it was.
 */
package ka

class g(private val delegate: e_2?) : j_2.f_2 {
    fun a(): e_2? = delegate

    fun f(delegate: e_2, source: j_2.l_2) {
        if (source.a == j_2.m_2.CAMERA) {
            delegate.useFrontCamera = source.b
        }
    }
}
