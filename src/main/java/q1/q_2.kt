/*
 * Matches a codec: g compares the format's MIME type, and e accepts a format with no profile or
 * with one that is listed.
 */
package q1

class q_2 {
    interface g {
        fun i(candidate: Any?): Int
    }
}

class l_2(private val mimeType: String, private val profiles: List<Int>) {
    fun g(format: a1.n_2): Boolean = mimeType == format.a

    fun e(format: a1.n_2, checkPerformance: Boolean): Boolean = format.b == null || format.b in profiles
}
