/*
 * A nested interface with no members, implemented by unnamed.d_2.
 */
package aa

class d_2 {
    interface a_2
}
