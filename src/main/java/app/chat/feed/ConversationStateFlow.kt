/*
 * Derives a typing-indicator item stream for the chat feed from the conversation's messages.
 */
package app.chat.feed

import app.chat.event.ChatEvent
import app.feed.TelleTixEntry.EntryUiItem
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import conversation.ConversationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/** The typing indicator of the conversation's other participants, from its typing events. */
class ConversationStateFlow(private val scope: CoroutineScope, private val context: ConversationContext) {
    /**
     * Each call starts a new eager share in scope. With replay 1, a late collector gets the last
     * indicator. Only a Started status maps to true; any other status gives false.
     */
    fun toFlow(): Flow<EntryUiItem.TypingIndicator> = context.messages()
        .filterIsInstance<ChatEvent.EntryEvent.TypingIndicator>()
        .map { EntryUiItem.TypingIndicator(it.conversationEntry, it.status == TypingIndicatorStatus.Started) }
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
