/*
 * Turns a conversation context's streams into what the chat screen observes. These are paged UI
 * entries with separators, a flag for agent texts newer than the inbound watermark, and the typing
 * indicator. Paged entries are mapped to UI models and combined with the latest conversation
 * result. They then go through two separator passes, each built from a fresh ConversationConfig.
 */
package app.chat.support

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import telletix.ConversationConfig
import app.chat.context.ChatConversationContext
import app.chat.event.ChatEvent
import app.feed.TelleTixEntry
import app.chat.feed.ConversationStateFlow
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

// The first three watermarks keep their defaults.
private fun ChatConversationContext.buildConfig(): ConversationConfig = ConversationConfig(
    noAgentEntryWatermark = currentTimeMillis(),
)

/**
 * Failed paging results are dropped. Each new conversation result re-maps the latest paging data.
 */
fun ChatConversationContext.mergeEntryFlow(conversationFlow: Flow<Result<Conversation>>): Flow<PagingData<TelleTixEntry>> {
    // combine re-runs the block whenever either the paging data or the conversation emits, pairing
    // each with the other's latest value. The second insertSeparators pass also sees the first
    // pass's separators as before and after, so a neighbour that is not an AgentText reaches
    // checkAgentTexts as null. With SOURCE_COMPLETE, separators at the list's ends are generated
    // only once paging reaches that end.
    val flows = conversationResults()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { it.data }
        .combine(conversationFlow) { pagingData, conversationResult ->
            pagingData
                .map { entry -> entry.toEntryUiModel() }
                .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                    val conversation = conversationResult.data
                    // Without conversation data, no conversation separator is inserted.
                    if (conversation != null) {
                        // Arguments go in as (after, before), the reverse of the lambda's order.
                        // buildConfig reads the clock on every call.
                        buildConfig().conversationSeparator(after, before, conversation)
                    } else {
                        // Returning null inserts nothing between this pair.
                        null
                    }
                }
                .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                    buildConfig().checkAgentTexts(
                        after as? TelleTixEntry.EntryUiItem.AgentText,
                        before as? TelleTixEntry.EntryUiItem.AgentText
                    )
                    // This value is the separator inserted for the pair; null adds none.
                    buildConfig().entrySeparator(after, before)
                }
        }
    return flows
}

/**
 * For each agent text that passes the filter, emits whether it is newer than the conversation's
 * inbound watermark. A new conversation result re-checks the last such entry.
 */
fun ChatConversationContext.filterNewerThanWatermark(conversationFlow: Flow<Result<Conversation>>): Flow<Boolean> {
    // Nothing is emitted until both flows have produced a value.
    return combine(
        conversationFlow,
        mapMessageFlow()
            .filter {
                // Non-agent entries and hidden agent texts never reach the comparison.
                val agentText = it as? TelleTixEntry.EntryUiItem.AgentText
                agentText != null && !agentText.isHidden()
            }
    ) { conversationResult, conversationEntry ->
        val conversation = conversationResult.data
        // True only when the entry is strictly newer than the inbound watermark. An equal
        // timestamp, or a missing conversation or watermark, gives false.
        conversation?.inboundHighWatermarkEntry?.let { conversationEntry.timestamp.compareTo(it.timestamp) > 0 } ?: false
    }
}

/**
 * Every call builds a new ConversationStateFlow and starts another eager share in scope.
 */
fun ChatConversationContext.createStateFlow(scope: CoroutineScope) =
    ConversationStateFlow(scope, this).toFlow()

/**
 * Keeps only entry events from messages, so typing and other events never reach the watermark
 * check.
 */
private fun ChatConversationContext.mapMessageFlow(): Flow<TelleTixEntry> {
    return messages()
        .filterIsInstance<ChatEvent.EntryEvent.Entry>()
        .map { entryEvent ->
            entryEvent.conversationEntry.toEntryUiModel()
        }
}

/**
 * Wall-clock time, so it can jump if the device clock changes.
 */
fun ChatConversationContext.currentTimeMillis(): Long = Date().time

/**
 * Looks the session up from this context on every call.
 */
fun ChatConversationContext.getSession(): ConversationSession = ConversationSession.get(this)
