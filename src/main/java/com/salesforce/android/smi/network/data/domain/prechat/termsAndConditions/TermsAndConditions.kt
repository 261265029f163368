/*
 * Accepting terms is modelled as a FormField: userInput "true" means accepted, and only terms
 * marked required can fail validation. userInput and the shown error are transient.
 */
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import android.text.SpannableString
import androidx.core.text.HtmlCompat
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/**
 * The terms that the pre-chat form may ask the user to accept: [label] is their text, in HTML with
 * links. Accepted when the user's input is "true".
 */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean = false,
    val isTermsAndConditionsRequired: Boolean = false,
    val label: String = "",
) : FormField {
    @Transient
    override var userInput: String = ""

    @Transient
    override var errorType: PreChatErrorType = PreChatErrorType.None

    /**
     * Rebuilt on every read: an empty label gives null, else the label's HTML is parsed in compact
     * mode, keeping its links as spans.
     */
    val spannableString: SpannableString?
        get() = label.takeIf { it.isNotEmpty() }?.let { SpannableString(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)) }

    /**
     * Any input but exactly "true" fails when required, for example "True" or "".
     */
    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsRequired && userInput != "true") PreChatErrorType.Required else PreChatErrorType.None
}
