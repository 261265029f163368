/*
 * Constants are matched by exact name to the service's entryType string, so renaming one changes
 * parsing; unknown names become UnknownEntry.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** The kinds of entry, as the service names them. */
enum class ConversationEntryType {
    Message,
    TypingStoppedIndicator,
    UnknownEntry,
    RoutingResult,
    DeliveryAcknowledgement,
    ParticipantChanged,
    ReadAcknowledgement,
    TypingStartedIndicator,
    TypingIndicator,
    RoutingWorkResult,
}
