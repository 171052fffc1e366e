/*
 * Implements aa.d_2.a_2 around one untyped value t.
 */
package unnamed

class d_2(val t: Any) : aa.d_2.a_2
