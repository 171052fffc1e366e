/*
 * Converts a time in microseconds to a sample index within the stream.
 */
package g2

class e_2 {
    interface d_2 {
        fun d(value: Long): Long
    }
}

class u(private val sampleRate: Int, private val totalSamples: Long) {
    /**
     * For example, 10,000 µs at 44,100 Hz gives 441; results below 0 clamp to 0 and results past
     * the end clamp to totalSamples-1. If totalSamples is 0 the range is empty, and coerceIn
     * throws.
     */
    fun f(timeUs: Long): Long = (timeUs * sampleRate / 1_000_000).coerceIn(0, totalSamples - 1)
}
