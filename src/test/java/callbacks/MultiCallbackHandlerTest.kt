/*
 * Robolectric tests that build a MultiCallbackHandler from a target object and an int kind, call
 * one of its methods, and then check what reached the target or came back. They cover view checks,
 * an HTTP transport, listener registration, image picking, topic subscription, platform-channel
 * replies, codec scores, key-event replies, push forwarding and time-to-sample conversion.
 */
package callbacks

import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiCallbackHandlerTest {
    /**
     * The application context, used to build views and to reach the shadowed package manager.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun viewClassCheck() {
        val classes = arrayOf<Class<*>>(TextView::class.java)
        assertTrue(MultiCallbackHandler(classes, 0).c(TextView(context)))
        assertFalse(MultiCallbackHandler(classes, 0).c(View(context)))
        assertFalse(MultiCallbackHandler(classes, 0).c(null))
        assertFalse(MultiCallbackHandler(arrayOf<Class<*>>(), 0).c(TextView(context)))
    }

    @Test
    fun transportPostsGzipJsonAndReadsAnswer() {
        // Filled in by the server's handler thread, then checked after l returns.
        var received = ""
        var apiKey: String? = null
        // Port 0 asks for any free port; the port actually used is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { exchange ->
            received = GZIPInputStream(exchange.requestBody).reader().readText()
            apiKey = exchange.requestHeaders.getFirst("X-Goog-Api-Key")
            // The reply is gzip too, so l has to decode it; a length of 0 means the body is
            // streamed in chunks.
            exchange.responseHeaders.add("Content-Encoding", "gzip")
            exchange.sendResponseHeaders(200, 0)
            // The wait is sent as a quoted string, and it is still expected to come back as 1500.
            GZIPOutputStream(exchange.responseBody).use { it.write("{\"nextRequestWaitMillis\":\"1500\"}".toByteArray()) }
        }
        // A redirect with no body (length -1), checked for both its status and its Location URL.
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "http://127.0.0.1/elsewhere")
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        // Valid JSON that lacks nextRequestWaitMillis, so l is expected to throw IOException.
        server.createContext("/empty") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val handler = MultiCallbackHandler(l5.b_2(f8.d_2(), 5000), 0)
        try {
            // A mixed list that includes null checks that f8.d_2 and JSONObject produce the same
            // text.
            val body = mapOf("events" to listOf(1, "two", true, null))
            val answer = handler.l(l5.b_2.a_2(URL("$base/ok"), body, "key"))
            assertEquals(200, answer.a)
            assertEquals(1500L, answer.c)
            assertEquals(JSONObject(body).toString(), received)
            assertEquals("key", apiKey)
            val redirect = handler.l(l5.b_2.a_2(URL("$base/moved"), body, null))
            assertEquals(302, redirect.a)
            assertEquals(URL("http://127.0.0.1/elsewhere"), redirect.b)
            // An unregistered path gets the server's 404, which is expected back as the status.
            assertEquals(404, handler.l(l5.b_2.a_2(URL("$base/missing"), body, null)).a)
            // Any() cannot be encoded, and the test expects this to come back as status 400 rather
            // than as an exception.
            assertEquals(400, handler.l(l5.b_2.a_2(URL("$base/ok"), mapOf("bad" to Any()), null)).a)
            assertThrows(java.io.IOException::class.java) { handler.l(l5.b_2.a_2(URL("$base/empty"), body, null)) }
        } finally {
            server.stop(0)
        }
        // Binding port 0 and then closing the socket leaves a port with nothing listening on it,
        // so the connection fails; the test expects status 500.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(500, handler.l(l5.b_2.a_2(URL("http://127.0.0.1:$closedPort/"), 1, null)).a)
    }

    @Test
    fun analyticsListenerRegistration() {
        val connector = k7.a_2()
        val proxy = p7.a_2()
        // A handler waiting on the proxy is expected to be moved into the new m0.a_2.
        proxy.d.add("waiting handler")
        MultiCallbackHandler(proxy, 0).g { connector }
        assertEquals(listOf<Any?>("waiting handler"), proxy.c!!.c)
        // The connector is reached through r7.c_2.a (an m0.x_2) and then its a.
        assertSame(connector, proxy.b!!.a.a)
        // With both origins free, g is expected to register under clx, which leaves crash open.
        assertNull(connector.a("clx", Any()))
        assertNotNull(connector.a("crash", Any()))

        val clxTaken = k7.a_2()
        clxTaken.a("clx", Any())
        val fallbackProxy = p7.a_2()
        // Once clx is taken, registration is expected to fall back to crash, and both proxy slots
        // are still filled.
        MultiCallbackHandler(fallbackProxy, 0).g { clxTaken }
        assertTrue(fallbackProxy.c != null && fallbackProxy.b != null)
        assertNull(clxTaken.a("crash", Any()))

        val bothTakenProxy = p7.a_2()
        // Once both origins are taken, g is expected to leave both proxy slots null.
        MultiCallbackHandler(bothTakenProxy, 0).g { clxTaken }
        assertNull(bothTakenProxy.c)
        assertNull(bothTakenProxy.b)
    }

    @Test
    fun playerListenerGetsValue() {
        val value = a1.u()
        var received: a1.u? = null
        // b is expected to pass the handler's own target to the listener unchanged.
        MultiCallbackHandler(value, 0).b(a1.z_2.d_2 { received = it })
        assertSame(value, received)
    }

    /**
     * Sends the three-item picker message (a source, an empty j_2.g, and options with limit 3)
     * with kind 12, and collects every reply.
     */
    private fun pick(plugin: ka.g, source: ka.j_2.l_2, multiple: Boolean, photoPicker: Boolean): List<Any?> {
        val replies = ArrayList<Any?>()
        val message = arrayListOf(source, ka.j_2.g(), ka.j_2.e_2(multiple, photoPicker, 3L))
        MultiCallbackHandler(plugin, 12).j(message) { replies.add(it) }
        return replies
    }

    @Test
    fun imagePicker() {
        val gallery = ka.j_2.l_2(ka.j_2.m_2.GALLERY, false)
        val frontCamera = ka.j_2.l_2(ka.j_2.m_2.CAMERA, true)
        // With a null delegate, the only reply is a no_activity error list.
        assertEquals(listOf(listOf("no_activity", "image_picker plugin requires a foreground activity.", null)),
            pick(ka.g(null), gallery, false, false))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Takes the next intent that the activity started for a result.
        val started = { shadowOf(activity).nextStartedActivityForResult }
        // A single pick with the photo picker is expected to use request code 2342 and
        // ACTION_PICK_IMAGES.
        pick(ka.g(ka.e_2(activity)), gallery, false, true)
        started().let {
            assertEquals(2342, it.requestCode)
            assertEquals(MediaStore.ACTION_PICK_IMAGES, it.intent.action)
        }
        // Without the photo picker, a single pick is expected to fall back to GET_CONTENT.
        pick(ka.g(ka.e_2(activity)), gallery, false, false)
        assertEquals("android.intent.action.GET_CONTENT", started().intent.action)
        // A multiple pick with the photo picker is expected to use code 2346 and to pass the limit
        // of 3 as the picker maximum.
        pick(ka.g(ka.e_2(activity)), gallery, true, true)
        started().let {
            assertEquals(2346, it.requestCode)
            assertEquals(3, it.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        }

        // CAMERA is declared but not granted, so a permission request with code 2345 is expected
        // instead of an intent.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).requestedPermissions =
            arrayOf("android.permission.CAMERA")
        pick(ka.g(ka.e_2(activity)), frontCamera, false, false)
        assertEquals(2345, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.application).grantPermissions("android.permission.CAMERA")
        val delegate = ka.e_2(activity)
        // The same delegate is kept so that its pending result can be answered later; the capture
        // intent has to carry the front-facing extra.
        val cameraReplies = pick(ka.g(delegate), frontCamera, false, false)
        started().let {
            assertEquals(2343, it.requestCode)
            assertEquals(1, it.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0))
        }
        // The camera pick still holds the slot, so this pick is answered with already_active.
        assertEquals(listOf(listOf("already_active", "Image picker is already active", null)),
            pick(ka.g(delegate), gallery, false, false))
        // Kind 0 on the delegate is expected to deliver the path to the held reply. k.a inserts
        // the path list first in its result list, which gives [[[path]]].
        MultiCallbackHandler(delegate, 0).a("/picked.jpg")
        assertEquals(listOf(listOf(listOf("/picked.jpg"))), cameraReplies)
    }

    @Test
    fun topicSubscription() {
        val server = r8.f0_2()
        // h is expected to queue a subscribe for the target topic on r8.g0_2, send it, and mark
        // the task done.
        val task = MultiCallbackHandler("news", 0).h(r8.g0_2(server))
        assertTrue(task.a)
        assertEquals(setOf("news"), server.topics)
    }

    /**
     * Calls j with the kind and the argument list, and returns the last reply, or null if there
     * was none.
     */
    private fun channel(target: Any, kind: Int, vararg arguments: Any?): Any? {
        var reply: Any? = null
        MultiCallbackHandler(target, kind).j(listOf(*arguments)) { reply = it }
        return reply
    }

    @Test
    fun platformChannelHandlers() {
        // Kind 13 on la.e_2 is expected to reply with the cache directory path in a one-item list.
        assertEquals(listOf(context.cacheDir.path), channel(la.e_2(context), 13))

        val customTabs = na.c_2(context)
        // No service handles the Custom Tabs action yet, so the reply is false; once a matching
        // service is registered, it is true.
        assertEquals(listOf(false), channel(customTabs, 14))
        val service = ComponentName("tabs.browser", "tabs.browser.TabsService")
        shadowOf(context.packageManager).addServiceIfNotPresent(service)
        shadowOf(context.packageManager).addIntentFilterForService(service,
            IntentFilter("android.support.customtabs.action.CustomTabsService"))
        assertEquals(listOf(true), channel(customTabs, 14))

        // Kind 16 is expected to set the cookie for the URL and to reply [null].
        assertEquals(listOf(null), channel(pa.k(), 16, CookieManager.getInstance(), "https://example.com", "id=7"))
        assertEquals("id=7", CookieManager.getInstance().getCookie("https://example.com"))

        var hidden = 0
        // Kind 17 is expected to run the callback once; if the callback throws, the reply is the
        // error list, starting with the class name and the message.
        assertEquals(listOf(null), channel(pa.l_2(), 17, WebChromeClient.CustomViewCallback { hidden++ }))
        assertEquals(1, hidden)
        val failure = channel(pa.l_2(), 17, WebChromeClient.CustomViewCallback { throw IllegalStateException("gone") }) as List<*>
        assertEquals(listOf("IllegalStateException", "gone"), failure.subList(0, 2))

        var cancelled = false
        val authHandler = object : HttpAuthHandler() {
            override fun cancel() {
                cancelled = true
            }
        }
        // Kind 18 is expected to cancel the auth request.
        assertEquals(listOf(null), channel(pa.w_2(), 18, authHandler))
        assertTrue(cancelled)

        val view = View(context)
        // 4294967297 is 2^32+1, and the view ends with scrollX 1, so only the low 32 bits of the
        // long are expected to reach the int position.
        assertEquals(listOf(null), channel(pa.e1_2(), 19, view, 4294967297L, 5L))
        assertEquals(listOf(1, 5), listOf(view.scrollX, view.scrollY))

        var deleted = false
        val storage = object : WebStorage() {
            override fun deleteAllData() {
                deleted = true
            }
        }
        // Kind 0 on pa.m1_2 is expected to delete all web storage data.
        assertEquals(listOf(null), channel(pa.m1_2(), 0, storage))
        assertTrue(deleted)
    }

    @Test
    fun codecScore() {
        // Expects 1 when the MIME type matches and the profile is null or listed (8 or 100), and 0
        // for another MIME type or an unlisted profile such as 66.
        val codec = q1.l_2("video/avc", listOf(8, 100))
        assertEquals(1, MultiCallbackHandler(a1.n_2("video/avc", 100), 0).i(codec))
        assertEquals(1, MultiCallbackHandler(a1.n_2("video/avc", null), 0).i(codec))
        assertEquals(0, MultiCallbackHandler(a1.n_2("video/hevc", 8), 0).i(codec))
        assertEquals(0, MultiCallbackHandler(a1.n_2("video/avc", 66), 0).i(codec))
    }

    @Test
    fun mediaPeriodHolder() {
        val capabilities = arrayOf<Any?>("renderer")
        val allocator = Any()
        val info = h1.o0_2()
        val internals = h1.g0_2(capabilities, "selector", h1.p0_2(allocator), "sources", "empty result")
        // m is expected to fill n0_2 from the internals in order, taking the allocator through
        // p0_2.f and adding the given time and info.
        val holder = MultiCallbackHandler(internals, 0).m(info, 250L)
        assertEquals(listOf(capabilities, 250L, "selector", allocator, "sources", info, "empty result"),
            listOf(holder.a, holder.b, holder.c, holder.d, holder.e, holder.f, holder.g))
    }

    @Test
    fun metricsReset() {
        val store = t5.j_2()
        store.a["full queue"] = 4L
        // e is expected to return null and to empty the store.
        assertNull(MultiCallbackHandler(t5.i_2(store), 0).e())
        assertTrue(store.a.isEmpty())
    }

    @Test
    fun keyEventReply() {
        val handledEvent = p9.r_2.c_2()
        // Creating a_2 raises the count to 1; a reply with handled true brings it back to 0 and
        // sets b.
        val handler = MultiCallbackHandler(unnamed.d_2(handledEvent.a_2()), 0)
        handler.f(JSONObject().put("handled", true))
        assertEquals(listOf(0, true), listOf(handledEvent.a, handledEvent.b))
        // A second reply on the same callback hits the once-only check.
        assertThrows(IllegalStateException::class.java) { handler.f(null) }

        // A null reply and a reply without handled both count as not handled, but each still
        // completes the callback.
        for (reply in listOf(null, JSONObject())) {
            val event = p9.r_2.c_2()
            MultiCallbackHandler(unnamed.d_2(event.a_2()), 0).f(reply)
            assertEquals(listOf(0, false), listOf(event.a, event.b))
        }
    }

    @Test
    fun pushMessageForwarded() {
        var sent: Pair<String, String>? = null
        // Records the channel name and the payload decoded as UTF-8.
        val messenger = ia.l_2 { channel, message, _ -> sent = channel to Charsets.UTF_8.decode(message).toString() }
        val bundle = Bundle()
        bundle.putString("google.message_id", "m-1")
        bundle.putString("from", "/topics/news")
        bundle.putString("score", "3")
        // k is expected to send Messaging#onMessage with the id and the sender lifted out of the
        // data.
        MultiCallbackHandler(ia.h_2(ia.k_2(messenger, "plugins.flutter.io/firebase_messaging")), 0).k(r8.w_2(bundle))
        assertEquals("plugins.flutter.io/firebase_messaging", sent!!.first)
        val call = JSONObject(sent!!.second)
        assertEquals("Messaging#onMessage", call.getString("method"))
        val arguments = call.getJSONObject("args")
        assertEquals(listOf("m-1", "/topics/news", "3"),
            listOf(arguments.getString("messageId"), arguments.getString("from"), arguments.getJSONObject("data").getString("score")))
        // A length of 1 shows that google.message_id and from were kept out of data.
        assertEquals(1, arguments.getJSONObject("data").length())
    }

    @Test
    fun timeToSample() {
        val samples = g2.u(44100, 1000)
        // 10,000 µs × 44,100 / 1,000,000 gives 441; -5,000 µs clamps to 0, and one second (44,100
        // samples) clamps to the last index, 999.
        assertEquals(441L, MultiCallbackHandler(samples, 0).d(10_000L))
        assertEquals(0L, MultiCallbackHandler(samples, 0).d(-5_000L))
        assertEquals(999L, MultiCallbackHandler(samples, 0).d(1_000_000L))
    }
}
