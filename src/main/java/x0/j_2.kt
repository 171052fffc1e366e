/*
 * An interface whose k receives one message.
 */
package x0

interface j_2 {
    fun k(message: Any?)
}
