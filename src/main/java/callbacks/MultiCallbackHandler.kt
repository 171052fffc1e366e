/*
 * Adapts one object to many single-method callback interfaces, so each override is a short bridge
 * to the value held in `target`. Both `target` and `kind` are fixed at construction and never
 * reassigned. Every override casts `target` to the type it expects, so one instance only works for
 * the interfaces matching what it was built with; a wrong pairing throws ClassCastException on
 * first use. Only `j` reads `kind`, using it to pick between an image picker, two cache or value
 * lookups and several web view operations. `l` is the largest path: it POSTs a gzipped JSON body
 * and turns the HTTP outcome into a status, an optional redirect URL and a wait time.
 */
package callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebStorage

import h1.n0_2
import h1.o0_2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import m0.x_2

import org.json.JSONException
import org.json.JSONObject

import pa.e1_2
import pa.i0_2
import pa.l0_2
import pa.m1_2
import pa.u0_2

import r8.g0_2

/**
 * `target` is untyped on purpose of the casts below: each override reinterprets it, and `kind`
 * matters only to `j`, where values 12 to 14 and 16 to 19 select a branch and every other value
 * falls to the web storage branch.
 */
class MultiCallbackHandler(val target: Any, val kind: Int) : d1.k.a_2, n0_2.a_2, q1.q_2.g, g2.e_2.d_2,
    v5.b_2.a_2, l8.a_2.a_3, a7.h_2, ba.a_2.e_2, x0.j_2, ka.e_2.e_3, ba.a_2.d_2, oa.q_2.b_2, qa.c_2.b_2 {

    /**
     * Returns true when the view is an instance of any class in the target array, stopping at the
     * first match; a null view or an empty array gives false, since isInstance(null) is false.
     */
    override fun c(view: View?): Boolean {
        var result = false
        target as Array<Class<*>>
        for (i in target.indices) {
            if (target[i].isInstance(view)) {
                result = true
                break
            }
        }
        return result
    }

    /**
     * Sends the request and maps the result: a failure while writing the body gives 500 or 400
     * with no wait, a redirect gives its code and Location URL, a 200 gives the wait time parsed
     * from the body, and any other code is returned as is.
     */
    @Throws(IOException::class)
    override fun l(request: Any?): l5.b_2.b_3 {
        target as l5.b_2
        request as l5.b_2.a_2
        r5.a_2.e("CctTransportBackend", "Making request to: %s", request.a)
        val connection = request.a.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 s, while the read timeout comes from the target's `g_3`
        // field.
        connection.connectTimeout = 30000
        connection.readTimeout = target.g_3
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // can be reported with their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when the request carries a key; null leaves it out.
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Only failures while sending the body are turned into error responses
        try {
            // The nested use blocks close the gzip stream before the connection stream, so the
            // compressed body is finished before the output is closed.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use {
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(it))
                    target.a.b(request.b, bufferedWriter)
                }
            }
        } catch (e: ConnectException) {
            r5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l5.b_2.b_3(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: UnknownHostException) {
            r5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l5.b_2.b_3(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: d8.c_2) {
            r5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l5.b_2.b_3(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        } catch (e: IOException) {
            r5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l5.b_2.b_3(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        }
        // Reading the response code is outside the try, so an IOException here is not mapped to a
        // status and propagates to the caller.
        val responseCode = connection.responseCode
        r5.a_2.e("CctTransportBackend", "Status Code: %d", responseCode)
        r5.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        r5.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // 302, 301 and 307 take the redirect branch; for example a 404 skips it and returns (404,
        // null, 0) without reading the body.
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return l5.b_2.b_3(responseCode, null, 0L)
            }

            connection.inputStream.use { inputStream ->
                val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                responseStream.use { stream ->
                    val nextRequestWaitMillis = (m5.s_2.a(BufferedReader(InputStreamReader(stream))) as m5.m_2).a
                    return l5.b_2.b_3(responseCode, null, nextRequestWaitMillis)
                }
            }
        } else {
            // Redirects are reported back with their Location header
            val location = connection.getHeaderField("Location")
            return l5.b_2.b_3(responseCode, URL(location), 0L)
        }
    }

    /**
     * Tries to register the receiver under the "clx" origin and, if that returns null, under
     * "crash"; only a non-null handle leads to the receivers being installed.
     */
    override fun g(provider: l8.b_2) {
        target as p7.a_2
        val logger: ba.f_2 = ba.f_2.v
        logger.A("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as k7.a_2
        val crashlyticsOriginLogger = x_2(analyticsConnector)
        val analyticsConnectorReceiver = p7.b_2()
        var analyticsConnectorHandle = analyticsConnector.a("clx", analyticsConnectorReceiver)
        if (analyticsConnectorHandle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            analyticsConnectorHandle = analyticsConnector.a("crash", analyticsConnectorReceiver)
            if (analyticsConnectorHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        if (analyticsConnectorHandle != null) {
            logger.A("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = m0.a_2(7, null)
            // Each event is logged with a timeout of 500 ms.
            val blockingEventLogger = r7.c_2(crashlyticsOriginLogger, 500, TimeUnit.MILLISECONDS)
            // The lock on target makes replaying the listeners from `target.d` and swapping
            // `target.c` and `target.b` one step for any other code that synchronizes on the same
            // object.
            synchronized(target) {
                for (listener in target.d) {
                    breadcrumbReceiver.h(listener)
                }
                analyticsConnectorReceiver.b = breadcrumbReceiver
                analyticsConnectorReceiver.a = blockingEventLogger
                target.c = breadcrumbReceiver
                target.b = blockingEventLogger
            }
        } else {
            // Reached when both registration names returned null.
            logger.Z("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    /**
     * Hands the target to the callback's `y`.
     */
    override fun b(callback: Any?) {
        target as a1.u
        (callback as a1.z_2.d_2).y(target)
    }

    override fun a(value: String?) {
        target as ka.e_2
        target.f(value)
    }

    /**
     * Wraps the target string with "S" into an `r8.d0_2`, passes it to the client's `e`, then
     * calls `g` on the client before returning the task from `e`.
     */
    override fun h(client: Any?): a7.i_2<Void> {
        target as String
        client as g0_2
        val task = client.e(r8.d0_2("S", target))
        client.g()

        return task
    }

    /**
     * Each branch takes positional arguments from the message list and answers through reply,
     * except kind 12, which answers through `finalResult`; the web view branches reply with
     * `c.g0_2.y(null)` on success or `l6.a_2.d(exception)` on any Throwable.
     */
    override fun j(message: Any?, reply: ba.a_2.e_2) {
        when (kind) {
            12 -> {
                target as ka.g
                val result = ArrayList<Any?>()
                // Arguments arrive by position: the source at index 0, then the image options and
                // the general options.
                val arguments = message as ArrayList<*>
                val source = arguments[0] as ka.j_2.l_2
                val imageOptions = arguments[1] as ka.j_2.g
                val generalOptions = arguments[2] as ka.j_2.e_2
                // `finalResult` wraps the empty result list and the reply, and every outcome of
                // this branch is passed to it.
                val finalResult = ka.k(result, reply)
                val delegate = target.a()
                if (delegate == null) {
                    // Without a delegate nothing is launched and a "no_activity" error is returned
                    // at once.
                    finalResult.b(ka.j_2.d_2("no_activity", "image_picker plugin requires a foreground activity.", null))
                } else {
                    target.f(delegate, source)
                    // When generalOptions.a is set, several images may be picked. This launch uses
                    // request code 2346, separate from 2342 for a single pick and 2345 for the
                    // camera permission. Results must be matched on these same codes.
                    if (generalOptions.a) {
                        // The pick limit is derived from the general options by `ka.h_2.a`.
                        val limit = ka.h_2.a(generalOptions)
                        val usePhotoPicker = generalOptions.b
                        // When `m` returns false, `c` is called with the final result instead of
                        // launching any picker.
                        if (!delegate.m(imageOptions, null, finalResult)) {
                            delegate.c(finalResult)
                        } else {
                            val pickIntent: Intent
                            if (usePhotoPicker) {
                                val contract = f.b_2(limit)
                                val request = e.g()
                                request.a = f.c_2.c_3.a
                                pickIntent = contract.a(delegate.t, request)
                            } else {
                                // Without the photo picker, a GET_CONTENT intent for images with
                                // ALLOW_MULTIPLE set is used.
                                pickIntent = Intent("android.intent.action.GET_CONTENT")
                                pickIntent.setType("image/*")
                                pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                            }
                            delegate.t.startActivityForResult(pickIntent, 2346)
                        }
                    } else {
                        when (source.a) {
                            ka.j_2.m_2.CAMERA -> if (delegate.m(imageOptions, null, finalResult)) {
                                // The CAMERA permission is requested only when l() is true and the
                                // check does not grant it. Otherwise j() runs directly.
                                val needCameraPermission = delegate.l() &&
                                    w.a_2.a(delegate.w_3.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED

                                // Request code 2345 must be matched when the permission result
                                // comes back, for the camera flow to continue.
                                if (needCameraPermission) {
                                    v.a_2.e(delegate.w_3.activity, arrayOf("android.permission.CAMERA"), 2345)
                                } else {
                                    delegate.j()
                                }
                            } else {
                                delegate.c(finalResult)
                            }
                            ka.j_2.m_2.GALLERY -> {
                                val usePhotoPicker = generalOptions.b
                                if (delegate.m(imageOptions, null, finalResult)) {
                                    val pickIntent: Intent
                                    if (usePhotoPicker) {
                                        // The single pick uses `f.c_2` with no limit, where the
                                        // multiple pick above builds `f.b_2(limit)`.
                                        val contract = f.c_2()
                                        val request = e.g()
                                        request.a = f.c_2.c_3.a
                                        pickIntent = contract.a(delegate.t, request)
                                    } else {
                                        pickIntent = Intent("android.intent.action.GET_CONTENT")
                                        pickIntent.setType("image/*")
                                    }

                                    delegate.t.startActivityForResult(pickIntent, 2342)
                                } else {
                                    delegate.c(finalResult)
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                target as la.a_2.b_2
                var result: ArrayList<Any?> = ArrayList()
                try {
                    // The cache directory path goes in at index 0; any Throwable replaces the
                    // whole list with the one from `la.a_2.a`.
                    result.add(0, (target as la.e_2).s.cacheDir.path)
                } catch (exception: Throwable) {
                    result = la.a_2.a(exception)
                }

                reply.f(result)
            }

            14 -> {
                target as na.a_2.d_2
                var result: ArrayList<Any?> = ArrayList()
                try {
                    // Same shape as kind 13: the value from `e()` at index 0, or the error list
                    // from `na.a_2.a` on any Throwable.
                    result.add(0, (target as na.c_2).e())
                } catch (exception: Throwable) {
                    result = na.a_2.a(exception)
                }

                reply.f(result)
            }

            16 -> {
                target as pa.c0_2
                val arguments = message as List<Any?>
                // Arguments are positional: the cookie manager, then the domain, then the cookie
                // value.
                val cookieManager = arguments.get(0) as CookieManager
                val domain = arguments.get(1) as String
                val value = arguments.get(2) as String

                val result = try {
                    target as pa.k
                    cookieManager.setCookie(domain, value)
                    c.g0_2.y(null)
                } catch (exception: Throwable) {
                    l6.a_2.d(exception)
                }

                reply.f(result)
            }

            17 -> {
                target as pa.e0_2
                val arguments = message as List<Any?>
                val callback = arguments.get(0) as WebChromeClient.CustomViewCallback

                val result = try {
                    target as pa.l_2
                    // Tells the web view that the custom view was hidden.
                    callback.onCustomViewHidden()
                    c.g0_2.y(null)
                } catch (exception: Throwable) {
                    l6.a_2.d(exception)
                }

                reply.f(result)
            }

            18 -> {
                target as i0_2
                val arguments = message as List<Any?>
                val handler = arguments.get(0) as HttpAuthHandler
                val result = try {
                    target as pa.w_2
                    // Cancels the pending HTTP authentication request.
                    handler.cancel()
                    c.g0_2.y(null)
                } catch (exception: Throwable) {
                    l6.a_2.d(exception)
                }
                reply.f(result)
            }

            19 -> {
                target as l0_2
                val arguments = message as List<Any?>
                val view = arguments.get(0) as View
                val scrollX = arguments.get(1) as Long
                val scrollY = arguments.get(2) as Long
                val result = try {
                    target as e1_2
                    // Scroll values arrive as Long and toInt keeps only the low 32 bits, so
                    // 4294967297 becomes 1.
                    view.scrollTo(scrollX.toInt(), scrollY.toInt())
                    c.g0_2.y(null)
                } catch (exception: Throwable) {
                    l6.a_2.d(exception)
                }

                reply.f(result)
            }

            else -> {
                // Any kind not matched above, such as 15 or 0, lands here and deletes all web
                // storage data.
                target as u0_2
                val arguments = message as List<Any?>
                val storage = arguments.get(0) as WebStorage
                val result = try {
                    target as m1_2
                    storage.deleteAllData()
                    c.g0_2.y(null)
                } catch (exception: Throwable) {
                    l6.a_2.d(exception)
                }

                reply.f(result)
            }
        }
    }

    /**
     * Returns 1 only when `candidate.g(target)` and `candidate.e(target, false)` are both true;
     * otherwise 0.
     */
    override fun i(candidate: Any?): Int {
        target as a1.n_2
        candidate as q1.l_2
        return if (candidate.g(target)) {
            if (candidate.e(target, false)) 1 else 0
        } else 0
    }

    /**
     * Builds an `n0_2` from the target's fields, the given source and time.
     */
    override fun m(source: o0_2?, time: Long): n0_2 {
        target as h1.g0_2
        return n0_2(target.u, time, target.v, target.x.f(), target.L, source, target.w)
    }

    /**
     * Calls `c` on the target's `i` field; the return value is always null.
     */
    override fun e(): Any? {
        (target as t5.i_2).i.c()
        return null
    }

    /**
     * Reads "handled" from the reply; a null reply or a JSONException, such as a missing key,
     * leaves it false, and the result is passed on in every case.
     */
    override fun f(reply: Any?) {
        target as aa.d_2.a_2
        var result = false
        try {
            if (reply != null) {
                reply as JSONObject
                result = reply.getBoolean("handled")
            }
        } catch (e: JSONException) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
        }
        ((target as unnamed.d_2).t as p9.r_2.c_2.a_2).a(result)
    }

    override fun k(message: Any?) {
        target as ia.h_2
        message as r8.w_2
        // Converts the message with `ia.j_2.b` and invokes "Messaging#onMessage" on the target's
        // `t` with a null third argument.
        target.t.a("Messaging#onMessage", ia.j_2.b(message), null)
    }

    /**
     * Passes the value to the target's `f` and returns its result.
     */
    override fun d(value: Long): Long {
        target as g2.u
        return target.f(value)
    }
}
