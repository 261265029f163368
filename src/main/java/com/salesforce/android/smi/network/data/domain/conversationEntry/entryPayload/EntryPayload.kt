/*
 * Payload types, one per entry type, which toConversationEntry chooses by type. Kinds that carry
 * no data are singleton objects. A Message entry whose message kind is unknown gets
 * UnknownEntryPayload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/** What an entry carries, one kind per entry type. */
sealed class EntryPayload {
    data class MessagePayload(val abstractMessage: Message) : EntryPayload()

    data class ParticipantChangedPayload(val operation: String, val displayName: String?) : EntryPayload() {
        /**
         * Exact, case-sensitive match. Anything else gives null, including the "Unknown" that
         * toConversationEntry stores when operation is missing.
         */
        val participantOperation get() = ParticipantChangedOperation.entries.firstOrNull { it.name == operation }
    }

    data class AcknowledgeDeliveryPayload(val acknowledgedEntryIds: List<String>) : EntryPayload()

    data class AcknowledgeReadPayload(val acknowledgedEntryIds: List<String>) : EntryPayload()

    object TypingStartedIndicatorPayload : EntryPayload()

    object TypingStoppedIndicatorPayload : EntryPayload()

    object TypingIndicatorPayload : EntryPayload()

    object RoutingResultPayload : EntryPayload()

    object RoutingWorkResultPayload : EntryPayload()

    object UnknownEntryPayload : EntryPayload()
}
