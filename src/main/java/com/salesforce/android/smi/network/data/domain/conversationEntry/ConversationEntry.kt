/*
 * Defines a conversation entry's domain shape. NetworkConversationEntry.toConversationEntry builds
 * it as a CoreConversationEntry, with type, status and payload already parsed from the service's
 * strings.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/** One entry of a conversation: a message, an indicator or an event, with who sent it and when. */
interface ConversationEntry {
    val conversationId: UUID
    val identifier: String
    val entryType: ConversationEntryType
    val timestamp: Long
    /**
     * After parsing, isLocal is true only for a sender whose role is EndUser.
     */
    val sender: Participant
    /**
     * Never null after parsing: it falls back to the sender's displayName, then to the empty
     * string.
     */
    val senderDisplayName: String
    /**
     * A missing or unrecognised status from the service becomes Sent.
     */
    val status: ConversationEntryStatus
    val payload: EntryPayload
    /**
     * Defaults to identifier unless an implementation overrides it.
     */
    val entryId: String get() = identifier
}

/** The entries the core client builds and receives. */
data class CoreConversationEntry(
    override val conversationId: UUID,
    override val identifier: String,
    override val entryType: ConversationEntryType,
    override val timestamp: Long,
    override val sender: Participant,
    override val senderDisplayName: String,
    override val status: ConversationEntryStatus,
    override val payload: EntryPayload,
) : ConversationEntry
