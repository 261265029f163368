package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/** One entry of a conversation: a message, an indicator or an event, with who sent it and when. */
data class ConversationEntry(
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val timestamp: Long,
    val sender: Participant,
    val senderDisplayName: String,
    val status: ConversationEntryStatus,
    val payload: EntryPayload,
)
