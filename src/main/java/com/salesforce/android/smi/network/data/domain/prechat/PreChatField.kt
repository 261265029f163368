package com.salesforce.android.smi.network.data.domain.prechat

/**
 * A field of the pre-chat form, or a hidden one that the app fills (userInput) before the
 * conversation is created.
 */
data class PreChatField(
    val name: String,
    val label: String = name,
    val required: Boolean = false,
    val maxLength: Int = 255,
    val isHidden: Boolean = false,
    var userInput: String = "",
)
