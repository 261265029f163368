/*
 * Drives the native fetch module against a local MockWebServer under Robolectric. Each test queues
 * a canned response and calls fetch through the helper with a URL and a JSON options string. It
 * then checks both what the server received and what the promise settled with: a ReadableMap on
 * resolve, or an error code on reject. The module is taken from the package's module list once per
 * test instance. The server listens on a loopback port from construction until stop shuts it down.
 */
package com.oblatra.module

import com.android.volley.NetworkDispatcher
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReadableMap
import com.oblatra.RecordingPromise
import com.oblatra.awaitMain
import com.oblatra.reactContext
import com.oblatra.withJavaOnlyMaps
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NativeApiCallTest {
    /**
     * Port 0 lets the system pick a free port. Starting here, at construction, is needed because
     * every test builds its URLs from the running server.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    /**
     * single fails the test if the package registers no fetch module or more than one.
     */
    @Suppress("UNCHECKED_CAST")
    private val module = (CoreNativePackage().createNativeModules(reactContext()) as List<NativeModule>)
        .filterIsInstance<NativeApiCallModule>().single()

    @After
    fun stop() = server.shutdown()

    /** Calls fetch the way the bridge does and runs the main looper, where Volley delivers, until it settles. */
    private fun fetch(url: String, options: String): RecordingPromise = withJavaOnlyMaps {
        RecordingPromise().also { promise ->
            module.fetch(url, options, promise)
            // The promise is returned only once settled, so callers read value or code without
            // waiting themselves.
            awaitMain { promise.settled }
        }
    }

    @Test
    fun fetchSendsMethodHeadersAndBodyAndResolvesTheResponse() {
        // A 201 with a custom header and a JSON body lets status, header passthrough and body text
        // each be traced into the resolved map.
        server.enqueue(MockResponse().setResponseCode(201).setHeader("X-Trace", "t-1").setBody("""{"id":7}"""))

        // The options show the mapping: lowercase "post" goes out as POST, the numeric header 5
        // arrives as the text "5", and the body object is sent as its JSON text.
        val promise = fetch(server.url("/orders").toString(),
            """{"method":"post","headers":{"Content-Type":"application/json","X-Retry":5},"body":{"coin":"btc"}}""")

        // takeRequest returns null if nothing arrived within 5 seconds, and the !! then fails the
        // test instead of letting it hang.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/orders", request.path)
        assertEquals("5", request.getHeader("X-Retry"))
        // Only the prefix is checked, so a charset parameter added to the header does not fail the
        // test.
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("""{"coin":"btc"}""", request.body.readUtf8())
        val response = promise.value as ReadableMap
        assertEquals(201, response.getInt("status"))
        // statusText is "HTTP " followed by the code, so 201 gives "HTTP 201".
        assertEquals("HTTP 201", response.getString("statusText"))
        assertTrue(response.getBoolean("ok"))
        assertEquals(server.url("/orders").toString(), response.getString("url"))
        assertEquals("t-1", response.getMap("headers")!!.getString("X-Trace"))
        assertEquals("""{"id":7}""", response.getString("body"))

        // A second call goes through the same request queue: it starts no dispatcher threads.
        val dispatchers = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher }
        // A bare MockResponse answers 200 with an empty body, which is enough for the second fetch
        // to settle.
        server.enqueue(MockResponse())
        fetch(server.url("/orders").toString(), "{}")
        assertEquals(dispatchers, Thread.getAllStackTraces().keys.count { it is NetworkDispatcher })
    }

    @Test
    fun anHttpErrorStatusResolvesAndABodylessPostIsSent() {
        // An error status still resolves rather than rejects. The caller tells failure apart by ok
        // being false.
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))

        // The options name a method but no body, and the request must still go out as POST.
        val promise = fetch(server.url("/gone").toString(), """{"method":"POST"}""")

        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS)!!.method)
        val response = promise.value as ReadableMap
        assertEquals(404, response.getInt("status"))
        assertFalse(response.getBoolean("ok"))
        assertEquals("missing", response.getString("body"))
    }

    @Test
    fun fetchRejectsBadOptionsAnUnknownMethodAndAnUnreachableServer() {
        val url = server.url("/").toString()
        // "{method:" is not valid JSON, so the call rejects with JSON_ERROR.
        assertEquals("JSON_ERROR", fetch(url, "{method:").code)
        assertEquals("METHOD_ERROR", fetch(url, """{"method":"BREW"}""").code)
        // Neither rejection reached the network: the server counted no requests.
        assertEquals(0, server.requestCount)

        // Once the server is down its port refuses connections, so the next fetch fails at the
        // network level and rejects with NETWORK_ERROR.
        server.shutdown()
        assertEquals("NETWORK_ERROR", fetch(url, """{"timeout":2000}""").code)
    }
}
