package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/** Content that is only shown. */
sealed class StaticContentFormat : MessageFormat {
    data class TextFormat(val text: String) : StaticContentFormat() {
        override val formatType get() = MessageFormat.FormatType.Text
    }
}
