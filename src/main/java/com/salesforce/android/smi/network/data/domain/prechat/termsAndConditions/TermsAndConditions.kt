package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

/** The terms that the pre-chat form may ask the user to accept. */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean = false,
    val isTermsAndConditionsRequired: Boolean = false,
    val label: String = "",
)
