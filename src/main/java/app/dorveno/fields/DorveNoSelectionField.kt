/*
 * Renders a choice-list pre-chat field as a dropdown whose items are the field's choices plus a
 * placeholder, sorted by their order. The chosen value's name is written into the field's
 * userInput. Until the user picks, that value comes from the last default choice, and after that
 * it comes from each pick. When validateOnSelect is set, each pick runs validation, and the result
 * is stored on the field and in Compose state for the error display.
 */
package app.dorveno.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import app.ui.StyleIds
import dorveno.ui.FormDropdownMenu
import app.dorveno.util.displayLabel

@Composable
internal fun DorveNoSelectionField(
    modifier: Modifier = Modifier,
    dorveNoField: ChoiceListField,
    validateOnSelect: Boolean = false,
    imeOptions: ImeOptions
) {

    // Placeholder entry added to the selectable choices
    val placeholderItem = ChoiceListValue(
        -1,
        "",
        "",
        true,
        stringResource(StyleIds.styleLowerP0)
    )

    // This is saved across recreation, so the recomputed default selection does not overwrite a
    // value the user already picked.
    val interacted = rememberSaveable { mutableStateOf(false) }
    val choiceListValues = remember {
        mutableStateOf(
            (dorveNoField.choiceList?.choiceListValues?.plus(placeholderItem))
                ?.sortedBy { it.order }
        )
    }
    val selectedValue = remember {
        mutableStateOf(
            choiceListValues.value?.lastOrNull { it.isDefaultValue }
        )
    }

    // use the default selection as user input until the user picks a value
    if(!interacted.value) {
        selectedValue.value?.choiceListValueName?.let { dorveNoField.userInput = it }
    }
    // Keyed on validateOnSelect, so toggling it re-reads the error type stored on the field.
    val errorType = remember(validateOnSelect) { mutableStateOf(dorveNoField.errorType) }

    // indexOfFirst gives -1 when userInput matches no choice, and 0 is used only when there is no
    // choice list.
    val selectedIndex = remember {
        mutableIntStateOf(
            choiceListValues.value?.indexOfFirst { it.choiceListValueName == dorveNoField.userInput } ?: 0
        )
    }
    // When the field has no choice list, nothing is drawn.
    choiceListValues.value?.let { choices ->

        FormDropdownMenu(
            modifier = modifier.fillMaxWidth(),
            enabled = dorveNoField.isEditable,
            label = displayLabel(dorveNoField),
            items = choices,
            errorType = errorType.value,
            isErrorVisible = validateOnSelect,
            initialIndex = selectedIndex.intValue,
            imeOptions = imeOptions,
            onItemSelected = {
                index, selected ->
                selectedIndex.intValue = index
                selectedValue.value = selected
                dorveNoField.userInput = selectedValue.value?.choiceListValueName ?: ""
                interacted.value = true
                if (validateOnSelect) {
                    // The result is stored on the field and copied into state, so the dropdown
                    // recomposes with the new error.
                    dorveNoField.errorType = dorveNoField.validate()
                    errorType.value = dorveNoField.errorType
                }
            }
        )
    }

}
