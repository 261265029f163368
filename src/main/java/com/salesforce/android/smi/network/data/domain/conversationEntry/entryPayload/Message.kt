package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/** A message: its id, what it shows and the message it answers, if any. */
sealed class Message {
    abstract val id: String
    abstract val content: MessageFormat
    abstract val inReplyToMessageId: String?

    data class StaticContentMessage(
        override val id: String,
        override val content: StaticContentFormat,
        override val inReplyToMessageId: String? = null,
    ) : Message()
}
