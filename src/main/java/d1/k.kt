/*
 * A one-method interface whose b receives a callback argument.
 */
package d1

class k {
    interface a_2 {
        fun b(callback: Any?)
    }
}
