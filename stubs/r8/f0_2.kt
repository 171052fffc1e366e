// Stand-in for the Firebase Cloud Messaging server that topic operations are sent to: keeps the subscribed topics.
package r8

class f0_2 {
    val topics = HashSet<String>()

    fun a(operation: d0_2) {
        if (operation.a == "S") topics.add(operation.b) else topics.remove(operation.b)
    }
}
