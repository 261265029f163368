package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/** A conversation the service holds, with the pre-chat fields it was created with. */
data class Conversation(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long,
    val lastActivityTimestamp: Long = createdAt,
    val dorveNoFields: List<PreChatField>? = null,
    val termsAndConditions: TermsAndConditions? = null,
    /** The newest entry that this device has received, if it is known. */
    val inboundHighWatermarkEntry: ConversationEntry? = null,
)
