/*
 * An interface whose e returns a nullable value.
 */
package v5

class b_2 {
    interface a_2 {
        fun e(): Any?
    }
}
