// Stand-in for Firebase Analytics' connector, which can't be had here: one listener an origin.
package k7

class a_2 {
    private val listeners = HashMap<String, Any>()

    fun a(origin: String, listener: Any): Any? {
        if (listeners.putIfAbsent(origin, listener) != null) {
            return null
        }
        // A new origin gets a Pair back here, whereas Firebase's real connector returns a handle
        // object.
        return origin to listener
    }
}
