package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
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
    /** The options offered (Buttons) or chosen (Selections). */
    val options: List<NetworkOption>? = null,
    /** The files of an Attachments message, with where their content is. */
    val attachments: List<NetworkAttachment>? = null,
) {
    data class NetworkAttachment(val id: String, val name: String, val mimeType: String, val url: String?)

    /** An option; its parentEntryId is the id of the message that offers it (the message's own when absent). */
    data class NetworkOption(val optionId: String, val title: String, val parentEntryId: String? = null)

    /** The message, or null for a kind this client does not know. */
    fun toMessage(): Message? = when {
        messageType == "StaticContentMessage" && formatType == "Text" ->
            Message.StaticContentMessage(id, StaticContentFormat.TextFormat(text.orEmpty()), inReplyToMessageId)
        messageType == "StaticContentMessage" && formatType == "Attachments" -> Message.StaticContentMessage(
            id,
            StaticContentFormat.AttachmentsFormat(text, attachments.orEmpty().map { FileAsset.of(it.id, it.mimeType, it.name, it.url) }),
            inReplyToMessageId,
        )
        messageType == "ChoicesMessage" && formatType == "Buttons" -> Message.ChoicesMessage(
            id,
            ChoicesFormat.DisplayableOptionsFormat(
                text.orEmpty(),
                options.orEmpty().map { OptionItem.TypedOptionItem.TitleOptionItem(it.optionId, it.parentEntryId ?: id, TitleItem.DefaultTitleItem(it.title)) },
            ),
            inReplyToMessageId,
        )
        messageType == "ChoicesResponseMessage" && formatType == "Selections" -> Message.ChoicesResponseMessage(
            id,
            ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                options.orEmpty().map { OptionItem.SelectionsOptionItem(it.optionId, it.parentEntryId, it.title) },
            ),
            inReplyToMessageId,
        )
        else -> null
    }

    /** Moshi's adapter for the domain message, which travels as a NetworkMessage. */
    object Adapter {
        @ToJson
        fun toJson(message: Message): NetworkMessage = when (val content = message.content) {
            is StaticContentFormat.TextFormat ->
                NetworkMessage(message.id, "StaticContentMessage", content.formatType.name, content.text, message.inReplyToMessageId)
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> NetworkMessage(
                message.id, "ChoicesResponseMessage", content.formatType.name, null, message.inReplyToMessageId,
                content.selectedOptions.map { NetworkOption(it.optionId, it.title.orEmpty(), it.parentEntryId) },
            )
            else -> throw IllegalArgumentException("Cannot send a ${content.formatType} message")
        }

        @FromJson
        fun fromJson(message: NetworkMessage): Message =
            message.toMessage() ?: throw IllegalArgumentException("Unknown message ${message.messageType}/${message.formatType}")
    }
}
