/*
 * Transport settings, plus a request record (URL, body, key) and a response record (status,
 * redirect URL, wait).
 */
package l5

import java.net.URL

class b_2(val a: f8.d_2, val g_3: Int) {
    class a_2(val a: URL, val b: Any?, val c: String?)

    class b_3(val a: Int, val b: URL?, val c: Long)
}
