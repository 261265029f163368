/*
 * Converts messages between the wire shape and the domain Message types. toMessage picks a domain
 * type from the messageType and formatType pair and gives null for pairs it does not know. Adapter
 * is registered with Moshi so that a Message-typed value travels as a NetworkMessage; it writes
 * only Text, Selections and Inputs contents and throws on the rest. Form inputs pass through
 * NetworkInput.toSection on the way in and toNetwork on the way out, each mirroring the other's
 * field mapping.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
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
    /** The steps of an Inputs form, one input each, with the values entered when it is answered. */
    val sections: List<NetworkInput>? = null,
) {
    /**
     * url may be null; FileAsset.of decides from mimeType whether the asset is a PDF, and no local
     * file is set.
     */
    data class NetworkAttachment(val id: String, val name: String, val mimeType: String, val url: String?)

    /** An input of a form: its kind (Text, DatePicker, OptionPicker), its settings and its value (an option's id). */
    data class NetworkInput(
        val id: String,
        val inputType: String,
        val label: String,
        val required: Boolean? = null,
        val hintText: String? = null,
        val value: String? = null,
        val submitForm: Boolean? = null,
        val dateOrTimeFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        val isDateTimeValue: Boolean? = null,
        val options: List<NetworkOption>? = null,
    ) {
        /**
         * Builds one form step. formId, the form message's id, becomes the parent entry of every
         * OptionPicker item, replacing any parentEntryId the option had.
         */
        fun toSection(formId: String): InputSection.SingleInputSection {
            val title = TitleItem.DefaultTitleItem(label)
            // inputType is matched exactly, and any other string, Text or unknown, builds a
            // TextInput. DatePicker uses "yyyy-MM-dd" when no format is given and treats a null
            // isDateTimeValue as false. OptionPicker picks the option whose id equals value: with
            // options "a" and "b", value "b" selects "b", and an unmatched value leaves no
            // selection but keeps the options.
            val input = when (inputType) {
                "DatePicker" -> Input.DatePickerInput(id, title, required, hintText, value, dateOrTimeFormat ?: "yyyy-MM-dd",
                    startDate, minimumDate, maximumDate, isDateTimeValue == true)
                "OptionPicker" -> options.orEmpty().map { OptionItem.TypedOptionItem.TitleOptionItem(it.optionId, formId, TitleItem.DefaultTitleItem(it.title)) }
                    .let { items -> Input.OptionPickerInput(id, title, required, hintText, items.firstOrNull { it.optionId == value }, items) }
                else -> Input.TextInput(id, title, required, hintText, value)
            }
            // submitForm is kept as sent, so toNetwork can send it back unchanged.
            return InputSection.SingleInputSection(input, submitForm)
        }
    }

    /** An option; its parentEntryId is the id of the message that offers it (the message's own when absent). */
    data class NetworkOption(val optionId: String, val title: String, val parentEntryId: String? = null)

    /** The message, or null for a kind this client does not know. */
    fun toMessage(): Message? = when {
        /**
         * Text: missing text becomes the empty string.
         */
        messageType == "StaticContentMessage" && formatType == "Text" ->
            Message.StaticContentMessage(id, StaticContentFormat.TextFormat(text.orEmpty()), inReplyToMessageId)
        /**
         * Attachments: text stays nullable, missing attachments become an empty list, and each
         * file goes through FileAsset.of.
         */
        messageType == "StaticContentMessage" && formatType == "Attachments" -> Message.StaticContentMessage(
            id,
            StaticContentFormat.AttachmentsFormat(text, attachments.orEmpty().map { FileAsset.of(it.id, it.mimeType, it.name, it.url) }),
            inReplyToMessageId,
        )
        /**
         * Inputs: text is the form title, empty if missing, and each section gets this message's
         * id as its formId.
         */
        messageType == "FormMessage" && formatType == "Inputs" -> Message.FormMessage(
            id,
            FormFormat.InputsFormat(TitleItem.DefaultTitleItem(text.orEmpty()), sections.orEmpty().map { it.toSection(id) }),
            inReplyToMessageId,
        )
        /**
         * Buttons: options without a parentEntryId take this message's id.
         */
        messageType == "ChoicesMessage" && formatType == "Buttons" -> Message.ChoicesMessage(
            id,
            ChoicesFormat.DisplayableOptionsFormat(
                text.orEmpty(),
                options.orEmpty().map { OptionItem.TypedOptionItem.TitleOptionItem(it.optionId, it.parentEntryId ?: id, TitleItem.DefaultTitleItem(it.title)) },
            ),
            inReplyToMessageId,
        )
        /**
         * Selections: parentEntryId stays null when missing, unlike Buttons, and title is copied
         * as sent.
         */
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
        /**
         * Text is sent as a StaticContentMessage with its text, Selections with its options and a
         * null title written as empty, and Inputs with the form title as text. Every other
         * content, such as Attachments or Buttons, throws IllegalArgumentException.
         */
        @ToJson
        fun toJson(message: Message): NetworkMessage = when (val content = message.content) {
            is StaticContentFormat.TextFormat ->
                NetworkMessage(message.id, "StaticContentMessage", content.formatType.name, content.text, message.inReplyToMessageId)
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> NetworkMessage(
                message.id, "ChoicesResponseMessage", content.formatType.name, null, message.inReplyToMessageId,
                content.selectedOptions.map { NetworkOption(it.optionId, it.title.orEmpty(), it.parentEntryId) },
            )
            is FormFormat.InputsFormat -> NetworkMessage(
                message.id, "FormMessage", content.formatType.name, content.message.title, message.inReplyToMessageId,
                sections = content.sections.filterIsInstance<InputSection.SingleInputSection>().map { it.toNetwork() },
            )
            else -> throw IllegalArgumentException("Cannot send a ${content.formatType} message")
        }

        /**
         * Mirrors toSection: it writes the inputType string toSection reads back. For OptionPicker
         * it sends the chosen option's id as value and the options without parentEntryId, which
         * toSection replaces with the form id on reading.
         */
        private fun InputSection.SingleInputSection.toNetwork(): NetworkInput = when (val input = input) {
            is Input.TextInput -> NetworkInput(input.id, "Text", input.label.title, input.required, input.hintText, input.value, submitForm)
            is Input.DatePickerInput -> NetworkInput(input.id, "DatePicker", input.label.title, input.required, input.hintText, input.value,
                submitForm, input.dateOrTimeFormat, input.startDate, input.minimumDate, input.maximumDate, input.isDateTimeValue)
            is Input.OptionPickerInput -> NetworkInput(input.id, "OptionPicker", input.label.title, input.required, input.hintText,
                input.value?.optionId, submitForm, options = input.optionItems.map { NetworkOption(it.optionId, it.titleItem.title) })
        }

        /**
         * Unlike toMessage, this throws IllegalArgumentException on an unknown pair, such as
         * ChoicesMessage with Carousel. NetworkPayload holds a NetworkMessage rather than a
         * Message, so entries parsed there reach toMessage and get null instead.
         */
        @FromJson
        fun fromJson(message: NetworkMessage): Message =
            message.toMessage() ?: throw IllegalArgumentException("Unknown message ${message.messageType}/${message.formatType}")
    }
}
