/*
 * Message kinds, each narrowing content to its own format family, so a when over the content's
 * type tells the kinds apart. NetworkMessage.toMessage builds them from the wire, and its Adapter
 * writes back only Text, Selections and Inputs contents.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/** A message: its id, what it shows and the message it answers, if any. */
sealed class Message {
    /**
     * NetworkMessage makes this id the parent entry of a form's option items and the default
     * parent of Buttons options.
     */
    abstract val id: String
    /**
     * Each kind narrows this to its format family; the format's formatType name is the format
     * string sent to the service.
     */
    abstract val content: MessageFormat
    /**
     * Null when the message answers nothing; NetworkMessage carries it unchanged in both
     * directions.
     */
    abstract val inReplyToMessageId: String?

    data class StaticContentMessage(
        override val id: String,
        override val content: StaticContentFormat,
        override val inReplyToMessageId: String? = null,
    ) : Message()

    /** Options to choose from, such as a list picker. */
    data class ChoicesMessage(
        override val id: String,
        override val content: ChoicesFormat,
        override val inReplyToMessageId: String? = null,
    ) : Message()

    /** The options chosen in answer to a [ChoicesMessage]. */
    data class ChoicesResponseMessage(
        override val id: String,
        override val content: ChoicesResponseFormat,
        override val inReplyToMessageId: String? = null,
    ) : Message()

    /** A form to fill in. */
    data class FormMessage(
        override val id: String,
        override val content: FormFormat,
        override val inReplyToMessageId: String? = null,
    ) : Message()
}
