/*
 * Sends calls as JSON over a named channel: k_2.a encodes {method, args} as bytes and passes them,
 * with the channel name, to the messenger. j_2.b turns a push-message bundle into its id, its
 * sender and a data map of the other keys.
 */
package ia

import java.nio.ByteBuffer
import org.json.JSONObject

fun interface l_2 {
    fun a(channel: String, message: ByteBuffer, callback: Any?)
}

class k_2(private val messenger: l_2, private val name: String) {
    fun a(method: String, arguments: Any?, callback: Any?) {
        val call = JSONObject().put("method", method).put("args", JSONObject.wrap(arguments))
        messenger.a(name, ByteBuffer.wrap(call.toString().toByteArray()), callback)
    }
}

class h_2(val t: k_2)

object j_2 {
    fun b(message: r8.w_2): Map<String, Any?> {
        val data = HashMap<String, String?>()
        for (key in message.a.keySet()) {
            // These two keys become top-level fields, so they are kept out of data.
            if (key != "google.message_id" && key != "from") {
                // Bundle.getString gives null for a value that is not a String.
                data[key] = message.a.getString(key)
            }
        }
        return mapOf("messageId" to message.a.getString("google.message_id"), "from" to message.a.getString("from"), "data" to data)
    }
}
