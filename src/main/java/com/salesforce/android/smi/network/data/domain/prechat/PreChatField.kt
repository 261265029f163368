/*
 * Pre-chat fields and terms share FormField: userInput holds what was entered, validate reports
 * the first rule broken, and errorType keeps the error last shown. PreChatField checks required
 * before length.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList

/**
 * A field of the pre-chat form, or a hidden one that the app fills (userInput) before the
 * conversation is created. A choice list field carries its [choiceList].
 */
data class PreChatField(
    val name: String,
    val label: String = name,
    val required: Boolean = false,
    val maxLength: Int = 255,
    val isHidden: Boolean = false,
    override var userInput: String = "",
    val type: PreChatFieldType = PreChatFieldType.Text,
    val isEditable: Boolean = true,
    val choiceList: ChoiceList? = null,
) : FormField {
    /**
     * Starts as None; validate never sets it, so the shown error changes only when a caller
     * assigns it.
     */
    @Transient
    override var errorType: PreChatErrorType = PreChatErrorType.None

    /**
     * Required wins: with maxLength 5, "abcdef" gives MaxLength, while "   " on a required field
     * gives Required.
     */
    override fun validate(): PreChatErrorType = when {
        required && userInput.isBlank() -> PreChatErrorType.Required
        userInput.length > maxLength -> PreChatErrorType.MaxLength
        else -> PreChatErrorType.None
    }
}

enum class PreChatFieldType { Text, Email, Phone, Number, Checkbox, ChoiceList }

/** Why a field's input is refused, or None. */
enum class PreChatErrorType { None, Required, MaxLength }

/** A field of the pre-chat form as the user fills it: its input, whether that input holds, and its last shown error. */
interface FormField {
    /**
     * Both pre-chat fields and terms store the user's answer here as text.
     */
    var userInput: String
    var errorType: PreChatErrorType

    fun validate(): PreChatErrorType

    /**
     * Runs validate again on every read and leaves errorType unchanged.
     */
    val isValid: Boolean get() = validate() == PreChatErrorType.None
}
