// Stand-in for the in-app messaging service (chat.example, messaging.example): a server on
// 127.0.0.1 that keeps its state in memory and serves the paths of the app's messaging clients
// (smi/network/api/ConversationService.kt and app/config/ConfigApi.kt): devices and push tokens,
// conversations with their entries and routing attributes, acknowledgements, a PDF transcript
// built from the entries, and files. A message or file sent to a conversation it does not hold is
// answered 403. It is seeded with a JSON file or object (stubs/messagingserver/seed.json): the
// deployments' remote configuration and business hours, conversations with entries from other
// participants, and files.
package messagingserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class MessagingServer(seed: JsonObject = JsonObject()) : Closeable {
    private val server = MockWebServer()
    private val gson = Gson()

    /** The deployments' settings: {"remoteConfiguration": {...}, "businessHours": {...}}, per developer name. */
    private val deployments: JsonObject = seed.getAsJsonObject("deployments") ?: JsonObject()

    /** The conversations by id: conversationId, developerName, createdAt, routingAttributes and entries. */
    private val conversations = ConcurrentHashMap<String, JsonObject>()

    /** The devices by id: their capabilitiesVersion and pushToken. */
    private val devices = ConcurrentHashMap<String, JsonObject>()

    /** The files served at /files/{name}. */
    private val files = ConcurrentHashMap<String, ByteArray>()

    /** The requests the server answered, in order: method and path. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The typing-started indicators received: conversation id to timestamp. */
    val typingIndicators: MutableList<Pair<String, Long>> = Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:${server.port}/"

    init {
        seed.getAsJsonArray("conversations")?.forEach { conversation ->
            val copy = conversation.asJsonObject.deepCopy()
            if (!copy.has("entries")) copy.add("entries", JsonArray())
            conversations[copy.get("conversationId").asString] = copy
        }
        seed.getAsJsonObject("files")?.entrySet()?.forEach { (name, text) -> files[name] = text.asString.toByteArray() }
    }

    fun start(port: Int = 0): MessagingServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                return synchronized(this@MessagingServer) { answer(request) }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    override fun close() = server.shutdown()

    /** A copy of the conversation the server holds, or null. */
    fun conversation(id: String): JsonObject? = conversations[id]?.deepCopy()

    /** A copy of the device the server knows, or null. */
    fun device(id: String): JsonObject? = devices[id]?.deepCopy()

    /** Adds an entry from another participant, as the service does when an agent writes. */
    @Synchronized
    fun addEntry(conversationId: String, entry: JsonObject) {
        conversations.getValue(conversationId).getAsJsonArray("entries").add(entry)
    }

    /**
     * No request's Authorization header is read, so every call is answered without an access
     * token, unlike the messaging service, which refuses calls that carry none.
     */
    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val segments = url.pathSegments
        val body by lazy { JsonParser.parseString(request.body.readUtf8().ifEmpty { "{}" }).asJsonObject }
        val deployment = url.queryParameter("esConfigName")?.let { deployments.getAsJsonObject(it) }
        val route = "${request.method} ${url.encodedPath}"
        return when {
            route == "GET /embeddedservice/v1/embedded-service-config" ->
                deployment?.getAsJsonObject("remoteConfiguration")?.let(::json) ?: status(404)
            route == "GET /embeddedservice/v1/businesshours" ->
                json(JsonObject().apply { deployment?.get("businessHours")?.let { add("businessHoursInfo", it) } })
            route == "POST /iamessage/v1/device/registerDeviceCapabilities" -> {
                val device = devices.getOrPut(body.get("deviceId").asString) { JsonObject() }
                body.entrySet().forEach { (key, value) -> if (key != "deviceId") device.add(key, value) }
                status(202)
            }
            route == "POST /iamessage/v1/conversation" -> createConversation(body)
            route == "POST /iamessage/v1/queries/conversation/list" ->
                json(mapOf("conversations" to conversations.values.map(::withoutEntries)))
            route.startsWith("POST /iamessage/v1/queries/conversation/") && segments.last() == "entries" ->
                entries(segments[4], body.get("limit")?.asInt ?: 25, body.get("timestamp")?.takeUnless { it.isJsonNull }?.asLong)
            segments.take(3) == listOf("iamessage", "v1", "conversation") && segments.size == 5 ->
                conversationCall(request.method!!, segments[3], segments[4], request, { body })
            route.startsWith("GET /files/") -> files[segments.last()]?.let { MockResponse().setBody(Buffer().write(it)) } ?: status(404)
            else -> status(404)
        }
    }

    private fun conversationCall(method: String, id: String, action: String, request: RecordedRequest, body: () -> JsonObject): MockResponse {
        val conversation = conversations[id]
            ?: return status(if (action == "message" || action == "file") 403 else 404)
        val entries = conversation.getAsJsonArray("entries")
        return when ("$method $action") {
            "POST message" -> {
                entries.add(endUserEntry(id, body()))
                status(202)
            }
            "POST file" -> {
                // Multipart: the message entry ({"id", "fileName"}) and the file, stored and served at /files/{id}.
                val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return status(400)
                val parts = MultipartReader(request.body, boundary).use { reader ->
                    generateSequence { reader.nextPart() }.associate { part ->
                        part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"') to
                            (part.headers["Content-Type"] to part.body.readByteArray())
                    }
                }
                val entry = parts["messageEntry"]?.let { JsonParser.parseString(it.second.decodeToString()).asJsonObject } ?: return status(400)
                val (type, content) = parts["file"] ?: return status(400)
                val fileId = entry.get("id").asString
                files[fileId] = content
                val attachment = mapOf("id" to fileId, "name" to entry.get("fileName").asString, "mimeType" to type, "url" to "${url}files/$fileId")
                entries.add(endUserEntry(id, gson.toJsonTree(mapOf(
                    "id" to fileId, "messageType" to "StaticContentMessage", "formatType" to "Attachments", "attachments" to listOf(attachment),
                )).asJsonObject))
                status(202)
            }
            "POST entry" -> {
                typingIndicators += id to body().get("timestamp").asLong
                status(202)
            }
            "POST deliveryAcknowledgeEntries" -> acknowledge(entries, body(), "Delivered")
            "POST readAcknowledgeEntry" -> acknowledge(entries, body(), "Read")
            "GET transcript" -> MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(transcript(entries)))
            else -> status(404)
        }
    }

    /** An entry of the end user's with the message given, as it was just sent. */
    private fun endUserEntry(conversationId: String, message: JsonObject) = JsonObject().apply {
        addProperty("identifier", message.get("id").asString)
        addProperty("conversationId", conversationId)
        addProperty("entryType", "Message")
        addProperty("timestamp", System.currentTimeMillis())
        add("sender", gson.toJsonTree(mapOf("subject" to "end-user", "role" to "EndUser", "displayName" to "You")))
        addProperty("senderDisplayName", "You")
        addProperty("status", "Sent")
        add("payload", JsonObject().apply { add("message", message) })
    }

    /** Creates a conversation of a deployment the server knows (400 otherwise), or answers the one it holds. */
    private fun createConversation(body: JsonObject): MockResponse {
        val id = body.get("conversationId").asString
        conversations[id]?.let { return json(withoutEntries(it)) }
        if (!deployments.has(body.get("esDeveloperName").asString)) return status(400)
        val conversation = JsonObject().apply {
            addProperty("conversationId", id)
            addProperty("developerName", body.get("esDeveloperName").asString)
            addProperty("createdAt", System.currentTimeMillis())
            add("routingAttributes", body.get("routingAttributes") ?: JsonObject())
            add("entries", JsonArray())
        }
        conversations[id] = conversation
        return json(withoutEntries(conversation)).setResponseCode(201)
    }

    /** A page of entries, newest first: those older than the timestamp given, if any. */
    private fun entries(id: String, limit: Int, before: Long?): MockResponse {
        val page = conversations[id]?.getAsJsonArray("entries").orEmpty()
            .filter { before == null || it.get("timestamp").asLong < before }
            .sortedByDescending { it.get("timestamp").asLong }
            .take(limit)
        return json(mapOf("conversationEntries" to page))
    }

    /** Raises the status of the entries named, never lowers it. */
    private fun acknowledge(entries: JsonArray, body: JsonObject, status: String): MockResponse {
        val ids = body.getAsJsonArray("entryIds").map { it.asString }.toSet()
        val order = listOf("Sending", "Error", "Sent", "Delivered", "Read")
        entries.orEmpty().filter { it.get("identifier").asString in ids }.forEach { entry ->
            if (order.indexOf(entry.get("status")?.asString) < order.indexOf(status)) entry.addProperty("status", status)
        }
        return status(202)
    }

    /** A one-page PDF with a line per message: who wrote it and what. */
    private fun transcript(entries: JsonArray): ByteArray {
        val lines = entries.orEmpty().sortedBy { it.get("timestamp").asLong }.mapNotNull { entry ->
            val text = entry.getAsJsonObject("payload")?.getAsJsonObject("message")?.get("text")?.asString ?: return@mapNotNull null
            "${entry.get("senderDisplayName")?.asString.orEmpty()}: $text"
        }
        val escaped = lines.joinToString(" Tj T* ", "(", ") Tj") { line ->
            line.map { if (it.code in 32..126) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        }
        val content = "BT /F1 12 Tf 14 TL 50 750 Td $escaped ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            pdf.length.also { pdf.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun withoutEntries(conversation: JsonObject) = conversation.deepCopy().apply { remove("entries") }

    private fun JsonArray?.orEmpty(): List<JsonObject> = this?.map { it.asJsonObject } ?: emptyList()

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
