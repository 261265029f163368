/*
 * Holds a form's title and steps. NetworkMessage builds it from a FormMessage with format Inputs
 * and writes it back, sending only SingleInputSection steps.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** A form to fill in. */
sealed class FormFormat : MessageFormat {
    /** The form's title and its steps. */
    data class InputsFormat(val message: TitleItem, val sections: List<InputSection> = emptyList()) : FormFormat() {
        override val formatType get() = MessageFormat.FormatType.Inputs
    }
}
