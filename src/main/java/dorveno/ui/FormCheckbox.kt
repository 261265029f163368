package dorveno.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.dorveno.fields.DorveNoValidationError
import app.dorveno.util.checkedDefault
import app.dorveno.util.displayLabel
import errors.errorMessage
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import ui.theme.getBranding

/**
 * CheckBox Composable, renders the checkbox and some respective text
 *
 * @param formField formField data to render
 * @param modifier supports setting the modifier for the root Composable
 * @param validate [Boolean] to be used to validate when set
 * @param disabled [Boolean] to disable the checkbox
 * @param updateOnChange updates FormField when the checkbox is changed
 */
@Composable
fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    validate: Boolean = false,
    disabled: Boolean = false,
    updateOnChange: Boolean = true
) {
    // This state is keyed on validate, so toggling validate resets the shown error to
    // formField.errorType.
    var dorveNoErrorState by remember(validate) {
        mutableStateOf(formField.errorType)
    }

    // checkbox state
    var checked by remember { mutableStateOf(checkedDefault(formField)) }
    // This runs on every recomposition and overwrites what onCheckedChange stored: checked becomes
    // "true", and unchecked becomes an empty string rather than "false".
    formField.userInput = if (checked) "true" else ""
    val checkMessage = displayLabel(formField)

    Row(
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {

        Checkbox(
            checked = checked,
            onCheckedChange = { isChecked ->
                if (updateOnChange) {
                    // With updateOnChange false the box keeps its state and userInput is left
                    // alone, but the validation below still runs.
                    checked = isChecked
                    formField.userInput = isChecked.toString()
                }

                // updates errorState
                if (validate) {
                    // This runs after userInput is set, so validate sees the new value. The result
                    // is copied into local state to trigger recomposition.
                    formField.errorType = formField.validate()
                    dorveNoErrorState = formField.errorType
                }
            },
            modifier = modifier,
            enabled = !disabled,
            colors = MaterialTheme.getBranding().formCheckbox.let {
                CheckboxDefaults.colors(
                    checkedColor = it.checked,
                    uncheckedColor = it.unchecked,
                    disabledCheckedColor = it.disabled
                )
            }
        )
        Text(
            text = checkMessage,
            color = MaterialTheme.getBranding().formCheckbox.text
        )
    }
    val validationMessage = errorMessage(dorveNoErrorState)
    // Nothing is shown when errorMessage returns null for the current state.
    if (validationMessage != null) {
        DorveNoValidationError(text = validationMessage, isVisible = validate)
    }
}
