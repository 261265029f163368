/*
 * Holds the deployment settings as the service sends them and maps them onto the domain
 * RemoteConfiguration, keeping the terms and conditions as they are.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/** The service's deployment settings, as sent. */
data class NetworkRemoteConfiguration(
    val forms: List<NetworkForm>? = null,
    val termsAndConditions: TermsAndConditions? = null,
) {
    data class NetworkForm(
        val formFields: List<PreChatField>? = null,
        val hiddenFormFields: List<PreChatField>? = null,
    )

    /**
     * Null forms become an empty list. Each hidden field is copied with isHidden set, while
     * visible fields and a null hidden list pass through unchanged.
     */
    fun toRemoteConfiguration() = RemoteConfiguration(
        forms = forms.orEmpty().map { form ->
            RemoteConfiguration.Form(form.formFields, form.hiddenFormFields?.map { it.copy(isHidden = true) })
        },
        termsAndConditions = termsAndConditions,
    )
}
