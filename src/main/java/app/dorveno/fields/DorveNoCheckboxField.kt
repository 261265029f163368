/*
 * Renders a pre-chat field as a full-width checkbox that is disabled when the caller asks for it
 * or when the field itself is not editable.
 */
package app.dorveno.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import dorveno.ui.FormCheckbox

@Composable
fun DorveNoCheckboxField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    disabled: Boolean = false,
    checked: Boolean = false
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // If the field is not editable, the checkbox stays disabled whatever the caller passes.
        FormCheckbox(
            formField = dorveNoField,
            disabled = disabled || !dorveNoField.isEditable,
        )
    }
}
