/*
 * Every format names its layout by a FormatType, whose constant names are the format strings on
 * the wire.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/** How a message's content is laid out. */
sealed interface MessageFormat {
    val formatType: FormatType

    enum class FormatType { Text, Attachments, WebView, RichLink, QuickReplies, Buttons, Carousel, Selections, Inputs, Result }
}
