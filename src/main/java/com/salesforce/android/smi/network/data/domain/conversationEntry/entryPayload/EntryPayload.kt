package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** What an entry carries, one kind per entry type. */
sealed class EntryPayload {
    data class MessagePayload(val abstractMessage: Message) : EntryPayload()

    data class ParticipantChangedPayload(val operation: String, val displayName: String?) : EntryPayload()

    data class AcknowledgeDeliveryPayload(val acknowledgedEntryIds: List<String>) : EntryPayload()

    data class AcknowledgeReadPayload(val acknowledgedEntryIds: List<String>) : EntryPayload()

    object TypingStartedIndicatorPayload : EntryPayload()

    object TypingStoppedIndicatorPayload : EntryPayload()

    object UnknownEntryPayload : EntryPayload()
}
