/*
 * Sends picker replies: a value goes first in the result list, and an error goes out as [code,
 * message, details].
 */
package ka

class k(private val result: ArrayList<Any?>, private val reply: ba.a_2.e_2) {
    fun a(value: Any?) {
        result.add(0, value)
        reply.f(result)
    }

    fun b(error: j_2.d_2) {
        reply.f(arrayListOf(error.a, error.message, error.b))
    }
}

object h_2 {
    /**
     * A limit that is set is used, truncated by toInt; a null limit falls back to the platform
     * picker maximum.
     */
    fun a(options: j_2.e_2): Int = options.c?.toInt() ?: android.provider.MediaStore.getPickImagesMaxLimit()
}
