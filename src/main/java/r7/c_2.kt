/*
 * Holds an m0.x_2, together with an int and a TimeUnit.
 */
package r7

import java.util.concurrent.TimeUnit

class c_2(val a: m0.x_2, val b: Int, val c: TimeUnit)
