/*
 * j_2 maps strings to longs, and c empties the map; i_2 holds one j_2.
 */
package t5

class j_2 {
    val a = HashMap<String, Long>()

    fun c() {
        a.clear()
    }
}

class i_2(val i: j_2)
