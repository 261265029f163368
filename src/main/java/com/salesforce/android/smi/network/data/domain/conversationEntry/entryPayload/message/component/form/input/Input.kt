/*
 * Form inputs whose value is a var, so entries are written into the same objects that
 * NetworkMessage.Adapter later sends. isFilled is what SingleInputSection.validate checks on a
 * required input.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** A field of a form message: its label, whether it must be filled in, a hint, and the value entered. */
sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    /**
     * Null counts as not required: validate refuses only when this is true.
     */
    abstract val required: Boolean?
    abstract val hintText: String?

    /** Whether a value was entered. */
    abstract val isFilled: Boolean

    /** Why a value is refused. */
    enum class ValidationError { Required }

    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val required: Boolean? = null,
        override val hintText: String? = null,
        var value: String? = null,
    ) : Input() {
        /**
         * Blank text is not filled, so "   " fails a required check.
         */
        override val isFilled get() = !value.isNullOrBlank()
    }

    /** A date, or a date and time ([isDateTimeValue]), written in [dateOrTimeFormat]. */
    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val required: Boolean? = null,
        override val hintText: String? = null,
        var value: String? = null,
        val dateOrTimeFormat: String,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        val isDateTimeValue: Boolean = false,
    ) : Input() {
        /**
         * Any non-null string counts, even an empty one; the date format is not checked here.
         */
        override val isFilled get() = value != null
    }

    /**
     * toSection sets value to the item of optionItems whose id equals the service's value, or to
     * null if none matches.
     */
    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val required: Boolean? = null,
        override val hintText: String? = null,
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = null,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    ) : Input() {
        /**
         * Filled once an option is chosen; NetworkMessage sends only the chosen option's id.
         */
        override val isFilled get() = value != null
    }
}
