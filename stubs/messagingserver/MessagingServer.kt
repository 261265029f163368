// Stand-in for the in-app messaging service (chat.example, messaging.example): a server on
// 127.0.0.1 that keeps its state in memory and serves the paths of the app's messaging clients
// (app/config/ConfigApi.kt so far). It is seeded with a JSON file or object: the deployment's
// remote configuration and business hours.
package messagingserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.io.File
import java.net.InetAddress

class MessagingServer(seed: JsonObject = JsonObject()) : Closeable {
    private val server = MockWebServer()
    private val gson = Gson()

    /** The deployment's settings: {"remoteConfiguration": {...}, "businessHours": {...}}, per developer name. */
    private val deployments: JsonObject = seed.getAsJsonObject("deployments") ?: JsonObject()

    /** The requests the server answered, in order: method and path. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(port: Int = 0): MessagingServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                return answer(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    override fun close() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val deployment = url.queryParameter("esConfigName")?.let { deployments.getAsJsonObject(it) }
        return when ("${request.method} ${url.encodedPath}") {
            "GET /embeddedservice/v1/embedded-service-config" ->
                deployment?.getAsJsonObject("remoteConfiguration")?.let(::json) ?: status(404)
            "GET /embeddedservice/v1/businesshours" ->
                json(JsonObject().apply { deployment?.get("businessHours")?.let { add("businessHoursInfo", it) } })
            else -> status(404)
        }
    }

    private fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        /** Starts the server on 127.0.0.1 at the port given (0: any free one), seeded from the file given. */
        @JvmStatic
        fun main(args: Array<String>) {
            val seed = args.getOrNull(1)?.let { JsonParser.parseString(File(it).readText()).asJsonObject } ?: JsonObject()
            val server = MessagingServer(seed).start(args.getOrNull(0)?.toInt() ?: 0)
            println("messaging server: ${server.url}")
        }
    }
}
