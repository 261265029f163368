/*
 * Lays out the pre-chat form's fields in a lazy column, picking each one's composable by its class
 * and then its PreChatFieldType. Terms and conditions are checked first, any other field that is
 * not a PreChatField draws nothing, and text fields get a keyboard type and a Next action from
 * their field type.
 */
package chat.dorveno

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import app.dorveno.fields.DorveNoCheckboxField
import app.dorveno.fields.DorveNoSelectionField
import app.dorveno.fields.DorveNoTextField
import app.dorveno.fields.TermsAndConditionsField
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import ui.theme.Dimens

/** The modes of the pre-chat form, one for each [com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination.DorveNo.DorveNoMode]. */
enum class ViewMode { ConversationStart, SessionStart, SubmissionReceipt }

/**
 * The form's fields, each drawn by its kind. [isSubmitEnabled] tells that submitting was tried: from
 * then on each field shows its error and checks its input as it changes. A receipt is read only.
 */
@Composable
fun DorveNoFieldList(formFields: List<FormField>, isSubmitEnabled: Boolean, viewMode: ViewMode, openUrl: (String) -> Unit) {
    // Only SubmissionReceipt is read only; ConversationStart and SessionStart are both editable.
    val readOnly = viewMode == ViewMode.SubmissionReceipt
    LazyColumn {
        items(formFields) { field ->
            val modifier = Modifier.padding(Dimens.Padding.medium)
            when {
                field is TermsAndConditions -> TermsAndConditionsField(modifier, field, readOnly, openUrl = openUrl)
                // This branch lets the later ones see field as a PreChatField through a smart
                // cast, which they need to read field.type.
                field !is PreChatField -> Unit
                field.type == PreChatFieldType.ChoiceList -> DorveNoSelectionField(modifier, field, isSubmitEnabled, ImeOptions.Default)
                // A checkbox is disabled on a receipt and takes no isSubmitEnabled.
                field.type == PreChatFieldType.Checkbox -> DorveNoCheckboxField(modifier, field, disabled = readOnly)
                else -> DorveNoTextField(
                    modifier, field, readOnly, isSubmitEnabled, KeyboardActions.Default,
                    ImeOptions(keyboardType = field.type.keyboardType(), imeAction = ImeAction.Next),
                )
            }
        }
    }
}

/**
 * Email, Phone and Number get their own keyboards; every other type, such as plain text, gets the
 * text keyboard.
 */
private fun PreChatFieldType.keyboardType() = when (this) {
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Phone -> KeyboardType.Phone
    PreChatFieldType.Number -> KeyboardType.Number
    else -> KeyboardType.Text
}
