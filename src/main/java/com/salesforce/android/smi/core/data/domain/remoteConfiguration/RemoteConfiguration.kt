package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/** The deployment's settings that the service gives: its pre-chat forms and terms. */
data class RemoteConfiguration(
    val forms: List<Form> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null,
) {
    /** A pre-chat form: the fields the user fills and the hidden ones the app fills. */
    data class Form(
        val formFields: List<PreChatField>? = null,
        val hiddenFormFields: List<PreChatField>? = null,
    )
}
