/*
 * Data-less response formats, as singletons: InputsFormResponseFormat reports Inputs, the format
 * of the form it answers, and ResultFormResponseFormat reports Result.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/** The answer to a form. */
sealed class FormResponseFormat : MessageFormat {
    object InputsFormResponseFormat : FormResponseFormat() {
        override val formatType get() = MessageFormat.FormatType.Inputs
    }

    object ResultFormResponseFormat : FormResponseFormat() {
        override val formatType get() = MessageFormat.FormatType.Result
    }
}
