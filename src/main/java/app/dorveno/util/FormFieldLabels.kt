package app.dorveno.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import ui.R

/** A field's label, marked with * when it must be filled; the terms' checkbox asks to accept them. */
@Composable
fun displayLabel(formField: FormField): String = when (formField) {
    is PreChatField -> if (formField.required) "${formField.label} *" else formField.label
    is TermsAndConditions -> stringResource(R.string.pre_chat_terms_accept)
    else -> ""
}

/** A checkbox starts checked when the field already holds "true". */
fun checkedDefault(formField: FormField): Boolean = formField.userInput == "true"
