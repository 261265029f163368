package app.chat.event

import connection.ConnectionChanges.ConnectionChange
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.UUID

/**
 * Base class for the events received during a chat session: connection changes, conversation
 * entry events and errors.
 */
sealed class ChatEvent {

    /**
     * Represents an error, with a message and the [Exception] that caused it.
     */
    data class Error(
        val message: String,
        val exception: Exception = Exception("Unknown Exception")
    ) : ChatEvent() {
        /**
         * This empty companion lets other files declare extension functions called as
         * ChatEvent.Error.name(...), such as extra factories; removing it would make any such
         * extension fail to compile.
         */
        companion object
    }

    /**
     * Represents a connection event.
     *
     * This wraps around the [ConnectionChange] that was emitted.
     */
    data class Connection(
        val event: ConnectionChange
    ) : ChatEvent()

    /**
     * Represents an entry event.
     *
     * This wraps the [ConversationEntry] that gets emitted.
     *
     */
    sealed class EntryEvent(
        val conversationId: UUID
    ) : ChatEvent() {
        /**
         * Represents a new Entry has been received in the conversation.
         *
         * @property conversationEntry The [ConversationEntry] that contains the actual data
         */
        data class Entry(val conversationEntry: ConversationEntry) :
            EntryEvent(conversationEntry.conversationId)

        /**
         * Represents a typing event.
         *
         * @property conversationEntry The [ConversationEntry] representing the typing event
         * @property status The [TypingIndicatorStatus] of the typing event.
         */
        data class TypingIndicator(
            val conversationEntry: ConversationEntry,
            val status: TypingIndicatorStatus
        ) : EntryEvent(
            conversationEntry.conversationId
        )
    }
}
