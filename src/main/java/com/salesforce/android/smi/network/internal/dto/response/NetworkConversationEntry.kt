/*
 * Parses a wire entry into a domain ConversationEntry. The type and status strings are matched to
 * enum names, falling back to UnknownEntry and Sent. The payload is chosen by entry type from
 * NetworkPayload's union of fields, and a message goes through NetworkMessage.toMessage.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.util.UUID

/** An entry as the service sends it; its payload's fields depend on the entry type. */
data class NetworkConversationEntry(
    val identifier: String,
    val conversationId: String,
    val entryType: String,
    val timestamp: Long,
    val sender: CoreParticipant,
    val senderDisplayName: String? = null,
    val status: String? = null,
    val payload: NetworkPayload = NetworkPayload(),
) {
    /** The union of the payloads' fields. */
    data class NetworkPayload(
        val message: NetworkMessage? = null,
        val operation: String? = null,
        val displayName: String? = null,
        val entryIds: List<String>? = null,
    )

    fun toConversationEntry(): ConversationEntry {
        /**
         * Exact, case-sensitive match: an entryType of "message" becomes UnknownEntry, and its
         * payload UnknownEntryPayload.
         */
        val type = ConversationEntryType.entries.firstOrNull { it.name == entryType } ?: ConversationEntryType.UnknownEntry
        /**
         * Converted for every entry type; toMessage gives null for a message kind it does not
         * know.
         */
        val message = payload.message?.toMessage()
        /**
         * UUID.fromString throws on a malformed conversationId, failing the whole entry. The
         * sender is marked local only for role EndUser, the display name falls back to the
         * sender's and then to empty, and a missing or unknown status becomes Sent.
         */
        return CoreConversationEntry(
            conversationId = UUID.fromString(conversationId),
            identifier = identifier,
            entryType = type,
            timestamp = timestamp,
            sender = sender.copy(isLocal = sender.role == "EndUser"),
            senderDisplayName = senderDisplayName ?: sender.displayName.orEmpty(),
            status = ConversationEntryStatus.entries.firstOrNull { it.name == status } ?: ConversationEntryStatus.Sent,
            payload = when {
                // A Message entry whose message is null matches none of the branches below and
                // gets UnknownEntryPayload.
                type == ConversationEntryType.Message && message != null -> EntryPayload.MessagePayload(message)
                // A missing operation becomes "Unknown", which participantOperation then reads as
                // null.
                type == ConversationEntryType.ParticipantChanged ->
                    EntryPayload.ParticipantChangedPayload(payload.operation ?: "Unknown", payload.displayName)
                // Missing ids become an empty list, so acknowledgement payloads never hold null.
                type == ConversationEntryType.DeliveryAcknowledgement -> EntryPayload.AcknowledgeDeliveryPayload(payload.entryIds.orEmpty())
                type == ConversationEntryType.ReadAcknowledgement -> EntryPayload.AcknowledgeReadPayload(payload.entryIds.orEmpty())
                type == ConversationEntryType.TypingStartedIndicator -> EntryPayload.TypingStartedIndicatorPayload
                type == ConversationEntryType.TypingStoppedIndicator -> EntryPayload.TypingStoppedIndicatorPayload
                type == ConversationEntryType.TypingIndicator -> EntryPayload.TypingIndicatorPayload
                type == ConversationEntryType.RoutingResult -> EntryPayload.RoutingResultPayload
                type == ConversationEntryType.RoutingWorkResult -> EntryPayload.RoutingWorkResultPayload
                else -> EntryPayload.UnknownEntryPayload
            },
        )
    }
}
