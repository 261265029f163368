package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A message as it travels: its kind, its format and the format's fields. */
data class NetworkMessage(
    val id: String,
    val messageType: String,
    val formatType: String,
    val text: String? = null,
    val inReplyToMessageId: String? = null,
) {
    /** The message, or null for a kind this client does not know. */
    fun toMessage(): Message? = when {
        messageType == "StaticContentMessage" && formatType == "Text" ->
            Message.StaticContentMessage(id, StaticContentFormat.TextFormat(text.orEmpty()), inReplyToMessageId)
        else -> null
    }

    /** Moshi's adapter for the domain message, which travels as a NetworkMessage. */
    object Adapter {
        @ToJson
        fun toJson(message: Message): NetworkMessage = when (message) {
            is Message.StaticContentMessage -> when (val content = message.content) {
                is StaticContentFormat.TextFormat ->
                    NetworkMessage(message.id, "StaticContentMessage", content.formatType.name, content.text, message.inReplyToMessageId)
            }
        }

        @FromJson
        fun fromJson(message: NetworkMessage): Message =
            message.toMessage() ?: throw IllegalArgumentException("Unknown message ${message.messageType}/${message.formatType}")
    }
}
