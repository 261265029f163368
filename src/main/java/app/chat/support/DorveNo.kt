/*
 * Reads a remote chat configuration to decide on a pre-chat step. requiresDorveNo holds when terms
 * are enabled or the first form has form fields, and hasOnlyHiddenFormFields holds when it does
 * not but that form has hidden fields.
 */
package app.chat.support

import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration

/**
 * Only the first form is checked, and an empty form list gives false.
 */
val RemoteConfiguration.hasHiddenFormFields: Boolean
    get() =
        hasForms && forms.firstOrNull()
            ?.hiddenFormFields
            ?.isNotEmpty() == true

val RemoteConfiguration.hasOnlyHiddenFormFields: Boolean
    get() =
        !requiresDorveNo && hasHiddenFormFields

val RemoteConfiguration.hasForms: Boolean
    get() = forms.isNotEmpty()

val RemoteConfiguration.isTermsEnabled: Boolean
    get() = termsAndConditions?.isTermsAndConditionsEnabled == true

val RemoteConfiguration.hasFormFields: Boolean
    get() =
        hasForms && forms.firstOrNull()
            ?.formFields
            ?.isNotEmpty() == true

val RemoteConfiguration.requiresDorveNo: Boolean
    get() = isTermsEnabled || (hasForms && hasFormFields)
