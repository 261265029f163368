/*
 * Checks the core client that ConversationSource creates against a MessagingServer, which each
 * test instance starts on a free port from the seed file and closes after the test. A test builds
 * a client whose CoreConfiguration points at server.url, opens a context with createContext and
 * calls it. It then checks both the Result the client returned and what the server recorded: its
 * conversations and devices, read as copies, the requests in the order they were answered, and the
 * typing indicators.
 */
package conversation

import com.google.gson.JsonParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration
import kotlinx.coroutines.runBlocking
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.io.File
import java.net.URL
import java.util.UUID

/**
 * Robolectric gives RuntimeEnvironment.getApplication() an application. The client is created with
 * it, and its shared preferences hold the device id read later in the tests.
 */
@RunWith(RobolectricTestRunner::class)
class CoreClientTest {
    /**
     * The seed path is relative to the working directory, so these tests must run from the folder
     * that holds stubs.
     */
    private val server = MessagingServer(JsonParser.parseString(File("stubs/messagingserver/seed.json").readText()).asJsonObject).start()
    /**
     * A conversation that the assertions below expect the seed to hold, with entries e-1, f-1 and
     * e-2.
     */
    private val seeded = UUID.fromString("5f0c1c5e-8c3b-4a6e-9a4f-2f1f0d3c9b10")

    @After
    fun stop() = server.close()

    /**
     * deployment is the name the server looks up among its seeded deployments. A name it does not
     * hold gets the 404 and 400 answers that some tests rely on.
     */
    private fun coreClient(conversationId: UUID = UUID.randomUUID(), deployment: String = "App") =
        ConversationSource.getInstance().create(
            RuntimeEnvironment.getApplication(),
            UIConfiguration(CoreConfiguration(URL(server.url), "ORG-1", deployment, false), conversationId, false),
        )

    /**
     * Requests are kept as "METHOD path", so a prefix matches every path below it. For example,
     * "POST /iamessage/v1/conversation" also matches ".../conversation/{id}/message".
     */
    private fun requests(prefix: String) = server.requests.filter { it.startsWith(prefix) }

    @Test
    fun remoteConfigurationAndBusinessHoursComeFromTheService() = runBlocking {
        val core = coreClient()

        val config = core.fetchRemoteConfig().data!!

        assertEquals(listOf("Topic"), config.forms.single().formFields!!.map { it.name })
        assertTrue(config.forms.single().hiddenFormFields!!.all { it.isHidden })
        // The fetch above also published the configuration to the flow, which is why the flow is
        // read after it.
        assertEquals(config, core.remoteConfigurationFlow().value.data)
        assertTrue(core.fetchBusinessHours().data!!.isWithinBusinessHours(System.currentTimeMillis()))
        // No hours means open: the callers treat Empty as open; no configuration is an error.
        assertEquals(Result.Empty, coreClient(deployment = "Weekend").fetchBusinessHours())
        assertTrue(coreClient(deployment = "Nowhere").fetchRemoteConfig() is Result.Error)
    }

    @Test
    fun aConversationIsCreatedWithTheHiddenValuesAndCarriesMessages() = runBlocking {
        val id = UUID.randomUUID()
        // As SalesforceMessagingModule registers it: Mobile stays untouched when not given.
        val core = coreClient(id).registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
            // onEach returns the same list it was given, with each field changed in place; a field
            // not named here keeps its userInput.
            override suspend fun setValues(input: List<PreChatField>) = input.onEach {
                when (it.name) {
                    "Emai_cus" -> it.userInput = "asha@users.example"
                    "Name" -> it.userInput = "Asha Rao"
                    "UUID" -> it.userInput = "u-42"
                }
            }
        })
        val conversation = core.createContext(id)

        assertEquals(id, conversation.createConversation().data!!.identifier)
        val sent = conversation.sendText("Where is my deposit?").data!!
        assertEquals(Result.Success(Unit), conversation.sendTypingStarted())

        val stored = server.conversation(id.toString())!!
        // The map must match exactly, because the server stores the creation request's
        // routingAttributes. A hidden field left without input must therefore not appear among
        // them.
        assertEquals(mapOf("Emai_cus" to "asha@users.example", "Name" to "Asha Rao", "UUID" to "u-42"),
            stored.getAsJsonObject("routingAttributes").entrySet().associate { it.key to it.value.asString })
        assertEquals(ConversationEntryStatus.Sent, sent.status)
        val entries = conversation.fetchEntries().data!!
        // A new conversation holds only what this client sent, so the page is that single entry.
        assertEquals(listOf(sent.identifier), entries.map { it.identifier })
        assertEquals("Where is my deposit?",
            ((entries.single().payload as EntryPayload.MessagePayload).abstractMessage.content as StaticContentFormat.TextFormat).text)
        // sendTypingStarted posts to the conversation's entry path, where the server records the
        // id together with the timestamp sent.
        assertEquals(id.toString(), server.typingIndicators.single().first)
        // Creating, sending, typing and fetching together register the device only once.
        assertEquals(1, requests("POST /iamessage/v1/device/registerDeviceCapabilities").size)
    }

    @Test
    fun entriesPageFromTheNewestAndAcknowledgementsReachTheService() = runBlocking {
        val conversation = coreClient(seeded).createContext(seeded)

        // Paging trace: a first page of one entry is the newest, e-2. Each later page asks for
        // entries strictly older than the last timestamp, which gives f-1 and then e-1. After e-1
        // the page is empty, and the client returns that as Result.Empty.
        val newest = conversation.fetchEntries(limit = 1).data!!.single()
        val form = conversation.fetchEntries(limit = 1, before = newest.timestamp).data!!.single()
        val older = conversation.fetchEntries(limit = 1, before = form.timestamp).data!!.single()
        assertEquals(Result.Empty, conversation.fetchEntries(limit = 1, before = older.timestamp))
        assertEquals(listOf("e-2", "f-1", "e-1"), listOf(newest.identifier, form.identifier, older.identifier))
        assertEquals(EntryPayload.ParticipantChangedPayload("Add", "Asha"), older.payload)

        conversation.markRead(newest)
        conversation.acknowledgeDelivery(listOf(newest, older))
        val statuses = server.conversation(seeded.toString())!!.getAsJsonArray("entries")
            .associate { it.asJsonObject.get("identifier").asString to it.asJsonObject.get("status").asString }
        // Statuses only rise. e-2 was marked Read, so the delivery acknowledgement that followed
        // left it Read. e-1 rose to Delivered, and f-1, acknowledged in neither call, kept Sent.
        assertEquals(mapOf("e-1" to "Delivered", "f-1" to "Sent", "e-2" to "Read"), statuses)
    }

    @Test
    fun transcriptAttachmentsAndThePushToken() = runBlocking {
        val conversation = coreClient(seeded).createContext(seeded)

        // The server builds the PDF from ASCII characters only, so decoding it as US_ASCII keeps
        // the whole text.
        val transcript = String(conversation.transcript().data!!, Charsets.US_ASCII)
        val file = conversation.attachmentContent("${server.url}files/receipt.txt").data!!
        ConversationSource.registerDeviceToken(RuntimeEnvironment.getApplication(), "push-token-1")

        assertTrue(transcript.startsWith("%PDF-1.4") && "Asha: Hello, how can I help?" in transcript)
        assertEquals("Deposit of 500 INR received", String(file))
        // The client keeps its device id in the smi_core preferences. The server stores every body
        // key except deviceId on the device with that id.
        val deviceId = RuntimeEnvironment.getApplication().getSharedPreferences("smi_core", 0).getString("deviceId", null)!!
        assertEquals("push-token-1", server.device(deviceId)!!.get("deviceToken").asString)
        // The server holds no such conversation, so it answers the transcript call with 404.
        assertTrue(coreClient(UUID.randomUUID()).createContext(UUID.randomUUID()).transcript() is Result.Error)
    }

    @Test
    fun aMessageToAConversationTheServiceDoesNotHoldCreatesItAndIsSentAgain() = runBlocking {
        val id = UUID.randomUUID()

        val sent = coreClient(id).createContext(id).sendText("hello")

        assertTrue(sent is Result.Success)
        // Trace: the first message gets 403 because the server holds no such conversation. The
        // client then creates the conversation and sends the message again. The prefix also
        // matches the message paths, which produces this order.
        assertEquals(listOf("POST /iamessage/v1/conversation/$id/message", "POST /iamessage/v1/conversation",
            "POST /iamessage/v1/conversation/$id/message"), requests("POST /iamessage/v1/conversation"))
        // The refused first message stored nothing, so only the resent message is an entry.
        assertEquals(1, server.conversation(id.toString())!!.getAsJsonArray("entries").size())
    }

    @Test
    fun aFailedCreationIsReportedInsteadOfTheRefusalAndNotRetried() = runBlocking {
        val id = UUID.randomUUID()

        val sent = coreClient(id, deployment = "Unknown").createContext(id).sendText("hello")

        // Under a deployment the server does not hold, the message is refused with 403 and the
        // creation with 400. The result carries the creation's 400.
        assertEquals(400, ((sent as Result.Error).exception as HttpException).code())
        // After the failed creation, the message is not posted a second time.
        assertEquals(1, requests("POST /iamessage/v1/conversation/$id/message").size)
    }
}
