/*
 * Writes a value to a Writer as JSON text and then flushes the writer.
 */
package f8

import java.io.Writer
import org.json.JSONArray
import org.json.JSONObject

class d_2 {
    fun b(value: Any?, writer: Writer) {
        // A bare String is quoted here, because calling toString on the raw string would write it
        // without quotes.
        writer.write(if (value is String) JSONObject.quote(value) else toJson(value).toString())
        writer.flush()
    }

    /**
     * Works recursively: map keys become strings through toString, lists become arrays, and any
     * other type, such as Any(), throws d8.c_2.
     */
    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is String, is Number, is Boolean -> value
        is Map<*, *> -> JSONObject().apply { value.forEach { (key, entry) -> put(key.toString(), toJson(entry)) } }
        is List<*> -> JSONArray(value.map { toJson(it) })
        else -> throw d8.c_2("Can't encode a value of " + value.javaClass.name)
    }
}
