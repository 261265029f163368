package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/** A step of a form message. */
sealed class InputSection {
    /** One input; [submitForm] marks the last step, whose button submits the form. */
    data class SingleInputSection(val input: Input, val submitForm: Boolean? = null) : InputSection() {
        /** Required and empty: [Input.ValidationError.Required]; else null. */
        fun validate(): Input.ValidationError? =
            if (input.required == true && !input.isFilled) Input.ValidationError.Required else null
    }
}
