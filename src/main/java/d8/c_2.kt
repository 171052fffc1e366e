/*
 * An exception with a message, thrown by f8.d_2 for values it cannot encode.
 */
package d8

class c_2(message: String) : Exception(message)
