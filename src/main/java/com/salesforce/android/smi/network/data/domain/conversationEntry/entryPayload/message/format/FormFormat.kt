package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** A form to fill in. */
sealed class FormFormat : MessageFormat {
    data class InputsFormat(val message: TitleItem) : FormFormat() {
        override val formatType get() = MessageFormat.FormatType.Inputs
    }
}
