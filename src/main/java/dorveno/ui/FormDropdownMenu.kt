package dorveno.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions
import app.dorveno.fields.DorveNoValidationError
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import errors.errorMessage

/**
 * A dropdown menu component that displays a list of choices using an exposed dropdown menu.
 *
 * This component shows a dropdown menu with validation error support and item selection tracking.
 *
 * @param modifier Modifier to be applied to the dropdown menu
 * @param enabled Whether the dropdown menu is enabled for interaction
 * @param label Label text of the dropdown field
 * @param items List of items to be displayed in the dropdown menu
 * @param errorType Type of validation error to display
 * @param isErrorVisible Whether error messages should be visible
 * @param initialIndex Initial selected index in the dropdown menu
 * @param imeOptions IME options for the text field
 * @param onItemSelected Callback when an item is selected, providing the selected index and item
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    errorType: PreChatErrorType = PreChatErrorType.None,
    isErrorVisible: Boolean,
    initialIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit
) {
    // The open state is only remembered, not saved, so the menu comes back closed after
    // recreation.
    var expanded by remember { mutableStateOf(false) }
    // rememberSaveable keeps the chosen index across recreation. Because it isn't keyed on
    // initialIndex, a new initialIndex is ignored once a value is stored.
    var selectedOptionIndex by rememberSaveable { mutableIntStateOf(initialIndex) }
    val themeColors = MaterialTheme.colorScheme

    Column(modifier = modifier.fillMaxWidth()) {
        // Each expand request flips the current state, so tapping the anchor opens or closes the
        // menu.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .testTag("FORM_DROP_DOWN_MENU")
        ) {
            Column {
                // getOrNull makes a negative or out-of-range index show an empty field rather than
                // throw. The field is read-only, so its text changes only through a menu pick.
                OutlinedTextField(
                    value = items.getOrNull(selectedOptionIndex)?.label.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    enabled = enabled,
                    label = { Text(text = label) },
                    trailingIcon = {
                        // The arrow is only shown while the field can be opened
                        if (enabled) {
                            // The arrow's direction follows expanded.
                            ExposedDropdownMenuDefaults.TrailingIcon(
                                expanded = expanded
                            )
                        }
                    },
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedLabelColor = themeColors.onBackground,
                        focusedLabelColor = themeColors.primary,
                        unfocusedTextColor = themeColors.onBackground,
                        focusedTextColor = themeColors.onBackground,
                        errorBorderColor = themeColors.error,
                        errorPlaceholderColor = themeColors.error,
                        focusedBorderColor = themeColors.primary,
                        disabledBorderColor = themeColors.outline,
                        disabledLabelColor = themeColors.onBackground,
                        disabledTextColor = themeColors.onBackground,
                        unfocusedContainerColor = themeColors.background,
                        focusedContainerColor = themeColors.background,
                        errorContainerColor = themeColors.background
                    ),
                    isError = errorType != PreChatErrorType.None,
                    // Keyboard type and IME action are taken from the given IME options
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction
                    ),
                    supportingText = {
                        errorMessage(errorType)?.let {
                            // Nothing is shown when errorMessage returns null. The red error
                            // border follows errorType alone, even while isErrorVisible is false.
                            DorveNoValidationError(
                                isVisible = isErrorVisible,
                                text = it
                            )
                        }
                    }
                )

                // This stays hidden while the field is disabled, even if a click toggled expanded.
                ExposedDropdownMenu(
                    expanded = enabled && expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // indexOf returns the first equal item, so equal items all report the first
                    // one's index. An empty list gives an empty menu.
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.label) },
                            onClick = {
                                selectedOptionIndex = items.indexOf(item)
                                onItemSelected(items.indexOf(item), item)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }
    }
}
