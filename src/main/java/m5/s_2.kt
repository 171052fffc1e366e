/*
 * Parses a JSON reply body into an m_2 that holds nextRequestWaitMillis.
 */
package m5

import java.io.IOException
import java.io.Reader
import org.json.JSONException
import org.json.JSONObject

open class s_2 {
    companion object {
        fun a(reader: Reader): s_2 = try {
            // getLong also accepts a numeric string, so "1500" gives 1500. A missing key throws
            // JSONException, which is rethrown as IOException.
            m_2(JSONObject(reader.readText()).getLong("nextRequestWaitMillis"))
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }
}

class m_2(val a: Long) : s_2()
