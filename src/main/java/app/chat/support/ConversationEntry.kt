/*
 * Turns conversation entries from the messaging SDK into what the feed and other callers need: a
 * feed item, a sender label, the message and its content, a display string, and a participant.
 * Feed items are chosen first by payload type and then, for message and unknown payloads, by
 * sender role. Acknowledgement, routing-work and typing payloads all become typing items. Every
 * function reads only the receiving entry and keeps no state.
 */
package app.chat.support

import app.feed.TelleTixEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant

/** Maps an SDK entry to the local UI model for the message feed. */
fun ConversationEntry.toEntryUiModel(): TelleTixEntry = when (val payload = payload) {
    is EntryPayload.MessagePayload,
    is EntryPayload.UnknownEntryPayload,
    -> when (sender.participantRole) {
        // Every non-system role, end user included, maps to AgentText, so the feed item alone does
        // not tell who sent a message or unknown payload.
        ParticipantRole.Agent, ParticipantRole.Chatbot, ParticipantRole.EndUser ->
            TelleTixEntry.EntryUiItem.AgentText(this)
        // System senders get the same item type as participant-changed and routing-result
        // payloads.
        ParticipantRole.System -> TelleTixEntry.EntryUiItem.SystemEntryItem(this)
    }
    is EntryPayload.ParticipantChangedPayload -> TelleTixEntry.EntryUiItem.SystemEntryItem(this)
    is EntryPayload.RoutingResultPayload -> TelleTixEntry.EntryUiItem.SystemEntryItem(this)
    is EntryPayload.AcknowledgeDeliveryPayload,
    is EntryPayload.AcknowledgeReadPayload,
    is EntryPayload.RoutingWorkResultPayload,
    is EntryPayload.TypingIndicatorPayload,
    is EntryPayload.TypingStartedIndicatorPayload,
    is EntryPayload.TypingStoppedIndicatorPayload,
    -> TelleTixEntry.EntryUiItem.TypingEntryItem(this)
}

/** Sender display name, falling back to the sender role or subject when blank. */
fun ConversationEntry.senderLabel(): String = senderDisplayName.ifBlank {
    // Used only when the display name is empty or whitespace; the role wins if it is non-null,
    // otherwise the subject is returned, so a blank name with a null role yields the subject.
    sender.role ?: sender.subject
}

/** Message of a message payload, or null for other payloads. */
fun ConversationEntry.messageOf(): Message? = (payload as? EntryPayload.MessagePayload)?.abstractMessage

/** Content of a message payload, or null for other payloads. */
fun ConversationEntry.contentOf(): MessageFormat? = messageOf()?.content

/** Normalizes typed content variants to a single non-blank display string, or null. */
fun ConversationEntry.displayText(): String? {
    // Same lookup as contentOf(); any payload other than a message payload leaves content null and
    // the result null.
    val content = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    // Carousel and selection formats use only the first item's title, so an empty list gives null;
    // both form-response formats always give null.
    val value = when (content) {
        is FormFormat.InputsFormat -> content.message.title
        is ChoicesFormat.QuickRepliesFormat -> content.text
        is ChoicesFormat.DisplayableOptionsFormat -> content.text
        is ChoicesFormat.CarouselFormat ->
            content.items.firstOrNull()?.titleItem?.title
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat ->
            content.selectedOptions.firstOrNull()?.title
        is StaticContentFormat.TextFormat -> content.text
        is StaticContentFormat.AttachmentsFormat -> content.text
        is StaticContentFormat.WebViewFormat -> content.title.title
        is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
        is FormResponseFormat.InputsFormResponseFormat,
        is FormResponseFormat.ResultFormResponseFormat,
        null,
        -> null
    }
    // Blank results become null, so callers get either a non-blank string or null; a text of "   "
    // returns null.
    return value?.takeIf { it.isNotBlank() }
}

/** Builds a participant from the entry sender and its display name. */
fun ConversationEntry.toParticipant(): Participant =
    CoreParticipant(
        sender.subject,
        sender.isLocal,
        sender.app,
        sender.role,
        sender.context,
        senderDisplayName,
        sender.clientMenu,
    )
