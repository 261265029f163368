/*
 * Represents the answer to a choice as a list of selected options. Selections is the format name
 * NetworkMessage reads and writes for a ChoicesResponseMessage.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** The answer to a choice. */
sealed class ChoicesResponseFormat : MessageFormat {
    data class ChoicesResponseSelectionsFormat(val selectedOptions: List<OptionItem.SelectionsOptionItem>) : ChoicesResponseFormat() {
        override val formatType get() = MessageFormat.FormatType.Selections
    }
}
