/*
 * Formats that offer options share optionItems, and each names its layout through formatType.
 * NetworkMessage reads Buttons into DisplayableOptionsFormat; its Adapter cannot write any of
 * these.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** Options offered to choose from. */
sealed class ChoicesFormat : MessageFormat {
    abstract val optionItems: List<OptionItem>

    data class QuickRepliesFormat(val text: String, override val optionItems: List<OptionItem>) : ChoicesFormat() {
        override val formatType get() = MessageFormat.FormatType.QuickReplies
    }

    /** A list picker: a title over its options. */
    data class DisplayableOptionsFormat(val text: String, override val optionItems: List<OptionItem>) : ChoicesFormat() {
        /**
         * Reports Buttons, the wire format name that toMessage reads into this class.
         */
        override val formatType get() = MessageFormat.FormatType.Buttons
    }

    /**
     * items hold the carousel's titled entries; optionItems defaults to an empty list.
     */
    data class CarouselFormat(val items: List<StaticContentFormat.TitleLinkItem>, override val optionItems: List<OptionItem> = emptyList()) : ChoicesFormat() {
        override val formatType get() = MessageFormat.FormatType.Carousel
    }
}
