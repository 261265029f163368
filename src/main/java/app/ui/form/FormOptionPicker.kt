package app.ui.form

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import ui.theme.getIcons

@Composable
fun formOptionPickerInput(optionPickerInput: Input.OptionPickerInput, error: Input.ValidationError?) {
    // Keyed on the input id, so a different input starts from its own value instead of the
    // previous selection.
    val selectableOption = remember(optionPickerInput.id) {
        mutableStateOf(
            value = optionPickerInput.value
        )
    }

    // Copied back on every recomposition, so the input holds the current choice, including null
    // after clearing.
    optionPickerInput.value = selectableOption.value

    formOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOption = selectableOption.value,
        validationError = error,
        MaterialTheme.getIcons().selectionIcon()
    ) {
        // Picking the already selected option clears the selection
        selectableOption.value = if (selectableOption.value == it) null else it
    }
}
