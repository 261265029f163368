package conversation

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.util.UUID

/**
 * The conversation client: one conversation of a [ConversationSource]'s deployment, created on the
 * service when it is first needed.
 */
class ConversationContext internal constructor(
    private val source: ConversationSource,
    val conversationId: UUID,
) {
    private val restService get() = source.restService

    /** Creates the conversation on the service, with the hidden pre-chat values. */
    suspend fun createConversation(): Result<Conversation> = restService.createConversation(conversationId)

    /** A page of entries, newest first: the newest, or those older than [before]; Empty at the end. */
    suspend fun fetchEntries(limit: Int = PAGE_SIZE, before: Long? = null): Result<List<ConversationEntry>> =
        restService.getEntries(conversationId, limit, before)

    /** Sends a text message; answers the sent entry, or the failure. */
    suspend fun sendText(text: String): Result<ConversationEntry> {
        val message = Message.StaticContentMessage(UUID.randomUUID().toString(), StaticContentFormat.TextFormat(text))
        return when (val sent = restService.sendMessage(conversationId, message)) {
            is Result.Error -> Result.Error(sent.exception)
            else -> Result.Success(
                ConversationEntry(
                    conversationId, message.id, ConversationEntryType.Message, System.currentTimeMillis(),
                    CoreParticipant(subject = "local", isLocal = true, role = "EndUser"), "", ConversationEntryStatus.Sent,
                    EntryPayload.MessagePayload(message),
                )
            )
        }
    }

    suspend fun sendTypingStarted(): Result<Unit> = restService.sendTypingStarted(conversationId, System.currentTimeMillis())

    suspend fun acknowledgeDelivery(entries: List<ConversationEntry>): Result<Unit> =
        restService.acknowledgeDelivery(conversationId, entries.map { it.identifier })

    suspend fun markRead(entry: ConversationEntry): Result<Unit> =
        restService.acknowledgeRead(conversationId, listOf(entry.identifier))

    /** The conversation's transcript, a PDF. */
    suspend fun transcript(): Result<ByteArray> = restService.getTranscript(conversationId)

    /** An attachment's content. */
    suspend fun attachmentContent(url: String): Result<ByteArray> = restService.getFile(url)

    private companion object {
        const val PAGE_SIZE = 25
    }
}
