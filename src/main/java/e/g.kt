/*
 * A request whose nullable a holds the type that f.c_2.a puts on the intent.
 */
package e

class g {
    var a: f.c_2.c_3? = null
}
