// Stand-in for the app's GraphQL price feed (graphql-api.example): a GraphQL-over-WebSocket server on
// 127.0.0.1 that speaks graphql-transport-ws, the protocol of the app's Apollo WebSocket transport.
// It serves any subscription by its root field name and streams to its subscribers the ticks it is
// given, by a call (send) or from a JSON file (main).
package pricefeed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves graphql-transport-ws through MockWebServer: a subscribe message files its socket and id
 * under the query's first root field, send pushes a next message to every entry of that field, and
 * a closed or failed socket, or close, drops its entries.
 */
class PriceFeedServer : Closeable {
    private val server = MockWebServer()
    private val gson = Gson()

    /** The open subscriptions: socket and subscription id to the subscribed root field. */
    private val subscriptions = ConcurrentHashMap<Pair<WebSocket, String>, String>()

    /** The open connections, dropped when the feed closes so that it stops at once. */
    private val sockets = ConcurrentHashMap.newKeySet<WebSocket>()

    val httpUrl: String get() = "http://127.0.0.1:${server.port}/graphql"
    val webSocketUrl: String get() = "ws://127.0.0.1:${server.port}/wsgraphql"

    fun start(port: Int = 0): PriceFeedServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(Protocol())
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /** The root fields of the open subscriptions, one entry each. */
    fun subscribedFields(): List<String> = subscriptions.values.toList()

    /** Sends [data] as the value of [field] to each subscription of that field; answers how many got it. */
    fun send(field: String, data: Any?): Int {
        val targets = subscriptions.filterValues { it == field }.keys
        targets.forEach { (socket, id) ->
            socket.send(gson.toJson(mapOf("id" to id, "type" to "next", "payload" to mapOf("data" to mapOf(field to data)))))
        }
        return targets.size
    }

    override fun close() {
        sockets.forEach { it.close(1001, "feed closed") }
        server.shutdown()
    }

    private inner class Protocol : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val id = message.get("id")?.asString
            // Unlike the graphql-transport-ws protocol, which closes the socket with 4409 on a
            // reused subscription id and 4400 on an unknown message type and wants connection_init
            // first, this stub overwrites a reused id, ignores unknown types and takes a subscribe
            // before init.
            when (message.get("type")?.asString) {
                "connection_init" -> webSocket.send("""{"type":"connection_ack"}""")
                "ping" -> webSocket.send("""{"type":"pong"}""")
                "subscribe" -> rootField(message.getAsJsonObject("payload"))?.let { subscriptions[webSocket to id!!] = it }
                    ?: webSocket.send(gson.toJson(mapOf("id" to id, "type" to "error", "payload" to listOf(mapOf("message" to "No subscription field")))))
                "complete" -> subscriptions.remove(webSocket to id)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

        private fun forget(webSocket: WebSocket) {
            sockets -= webSocket
            subscriptions.keys.removeAll { it.first == webSocket }
        }

        /** The first field of the operation's selection set, e.g. fetchAllCoinPrices. */
        private fun rootField(payload: JsonObject): String? =
            Regex("""\{\s*(\w+)""").find(payload.get("query")?.asString.orEmpty())?.groupValues?.get(1)
    }

    companion object {
        /**
         * Starts the feed on 127.0.0.1 at the port given (0: any free one) and, given a file, streams its
         * ticks: a JSON array of {"field": "fetchAllCoinPrices", "data": {...}, "delayMs": 1000}, each sent
         * once its field has a subscriber.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val feed = PriceFeedServer().start(args.getOrNull(0)?.toInt() ?: 0)
            println("price feed: ${feed.httpUrl} ${feed.webSocketUrl}")
            val ticks = args.getOrNull(1)?.let { JsonParser.parseString(File(it).readText()).asJsonArray } ?: return
            for (tick in ticks.map { it.asJsonObject }) {
                val field = tick.get("field").asString
                while (field !in feed.subscribedFields()) Thread.sleep(100)
                Thread.sleep(tick.get("delayMs")?.asLong ?: 0)
                println("$field -> ${feed.send(field, feed.gson.fromJson(tick.get("data"), Any::class.java))} subscription(s)")
            }
        }
    }
}
