/*
 * y wraps one value, null included, in a new mutable list holding just that value.
 */
package c

object g0_2 {
    fun y(value: Any?): ArrayList<Any?> = arrayListOf(value)
}
