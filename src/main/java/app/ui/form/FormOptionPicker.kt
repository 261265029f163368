/*
 * Shows a single-choice list of titled options for a form input and keeps the input's value in
 * step with the user's choice. FormOptionPickerInput seeds a remembered selection from the input's
 * value and writes that selection back into the input on every composition. FormOptionPicker draws
 * one selectable row per option, marks the selected one with an icon and reports taps through
 * onSelect. The tap handler toggles, so tapping the current choice leaves nothing selected.
 */
package app.ui.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import ui.theme.SmiDimens
import ui.theme.getBranding
import ui.theme.getIcons
import validation.getErrorMessage

@Composable
fun FormOptionPickerInput(optionPickerInput: Input.OptionPickerInput, error: Input.ValidationError?) {
    // Keyed on the input id, so a different input starts from its own value, while recompositions
    // of the same input keep the choice.
    val selectableOption = remember(optionPickerInput.id) {
        mutableStateOf(
            value = optionPickerInput.value
        )
    }

    // Written back each composition, so the input's value always matches what the list shows.
    optionPickerInput.value = selectableOption.value

    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOption = selectableOption.value,
        validationError = error,
        MaterialTheme.getIcons().selectionIcon()
    ) {
        // Picking the already selected option clears the selection
        selectableOption.value = if (selectableOption.value == it) null else it
    }
}

/** The options, one row each, [selectedOption] marked with [selectionIcon]; then the error, if any. */
@Composable
fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOption: OptionItem.TypedOptionItem.TitleOptionItem?,
    validationError: Input.ValidationError?,
    selectionIcon: Painter,
    onSelect: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) = Column(Modifier.fillMaxWidth().selectableGroup()) {
    // Selection uses ==, so every option equal to the selected one is marked.
    optionItems.forEach { option ->
        Row(
            Modifier.fillMaxWidth().selectable(option == selectedOption, role = Role.RadioButton) { onSelect(option) }.padding(SmiDimens.formSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted title takes the spare width, which pushes the icon to the end of the
            // row.
            Text(option.titleItem.title, Modifier.weight(1f), color = MaterialTheme.getBranding().colors().inputTitleText())
            if (option == selectedOption) Icon(selectionIcon, contentDescription = null, tint = MaterialTheme.getBranding().colors().accent())
        }
    }
    // The error message, if any, comes after all the option rows.
    validationError?.let { Text(it.getErrorMessage(LocalContext.current), color = MaterialTheme.colorScheme.error) }
}
