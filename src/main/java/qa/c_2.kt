/*
 * An interface whose l sends a request and returns l5's response record, or throws IOException.
 */
package qa

import java.io.IOException

class c_2 {
    interface b_2 {
        @Throws(IOException::class)
        fun l(request: Any?): l5.b_2.b_3
    }
}
