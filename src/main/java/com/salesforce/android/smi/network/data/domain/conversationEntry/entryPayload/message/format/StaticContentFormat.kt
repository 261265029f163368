/*
 * Display-only formats: text, attachments, web views and rich links. Of these,
 * NetworkMessage.Adapter can write only TextFormat; every other format throws
 * IllegalArgumentException when sent.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** Content that is only shown. */
sealed class StaticContentFormat : MessageFormat {
    /**
     * toMessage uses the empty string when the service sends no text.
     */
    data class TextFormat(val text: String) : StaticContentFormat() {
        override val formatType get() = MessageFormat.FormatType.Text
    }

    /**
     * Both parts may be null; toMessage gives an empty list when no attachments arrive.
     */
    data class AttachmentsFormat(val text: String?, val attachments: List<FileAsset>?) : StaticContentFormat() {
        override val formatType get() = MessageFormat.FormatType.Attachments
    }

    data class WebViewFormat(val url: String, val title: TitleItem) : StaticContentFormat() {
        override val formatType get() = MessageFormat.FormatType.WebView
    }

    data class RichLinkFormat(val url: String, val linkItem: TitleLinkItem) : StaticContentFormat() {
        override val formatType get() = MessageFormat.FormatType.RichLink
    }

    /**
     * A title holder used by RichLinkFormat's link and CarouselFormat's items.
     */
    data class TitleLinkItem(val titleItem: TitleItem)
}
