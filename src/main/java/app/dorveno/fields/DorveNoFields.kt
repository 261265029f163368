/*
 * Renders one pre-chat field as a Material text field. It keeps the typed text in local state and
 * writes every edit back to the PreChatField itself. Edits are cut to the field's maximum length.
 * When validation on change is on, each edit also re-runs validate and stores the result both on
 * the field and in a local error state. Under the input, a supporting area shows a character
 * counter near the limit and the error text, which a separate composable draws only when asked.
 */
package app.dorveno.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.dorveno.util.displayLabel
import errors.errorMessage
import ui.theme.getBranding
import ui.R

/**
 * The caller passes in the field object, which this composable both reads and mutates. Only the
 * keyboard type and IME action of imeOptions are used.
 */
@Composable
internal fun DorveNoTextField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    readOnly: Boolean = false,
    shouldValidateOnChange: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    // Branding colours feed every state of the text field below, including the disabled and error
    // states.
    val colors = MaterialTheme.getBranding().colors

    // Seeded once from userInput with the caret at the end; with no key, later changes to
    // dorveNoField.userInput do not reset what is shown.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(text = dorveNoField.userInput, selection = TextRange(dorveNoField.userInput.length))) }
    // Keyed on shouldValidateOnChange, so flipping that flag re-reads dorveNoField.errorType and
    // drops any local error state.
    var errorState by remember(shouldValidateOnChange) { mutableStateOf(dorveNoField.errorType) }

    // The floating label comes from displayLabel, not straight from the field.
    val label = displayLabel(dorveNoField)
    // Delegates to the remembered state, so assigning enteredText changes what the text field
    // shows.
    var enteredText by textFieldValue
    val keyboardOptions = KeyboardOptions(keyboardType = imeOptions.keyboardType, imeAction = imeOptions.imeAction)
    // Follows the local errorState, which only changes on edits while validating on change.
    val isError = errorState != PreChatErrorType.None
    val editable: Boolean = dorveNoField.isEditable
    // readOnly wins over isEditable: the field is enabled only when it is not readOnly and the
    // field is editable.
    val isEnabled = if (readOnly) false else editable

    // The Column wraps only the text field; the counter and error text live inside supportingText.
    Column {
        // On each edit, the text is cut to maxLength, written to dorveNoField.userInput and then
        // shown. copy keeps newValue's selection, which TextFieldValue clamps to the shorter text,
        // so after a 14-character paste into a 10-character field the caret sits at 10.
        TextField(value = enteredText,
            label = {
                Text(text = label)
            },
            onValueChange = { newValue: TextFieldValue ->
                val textMaxLength = dorveNoField.maxLength
                val inputText = if (textMaxLength < newValue.text.length) {
                    // Input past maxLength is cut, not rejected; with maxLength 10, pasting 14
                    // characters keeps the first 10.
                    newValue.text.substring(0, textMaxLength)
                } else {
                    // At or under the limit the edit is kept whole, so exactly maxLength
                    // characters pass unchanged.
                    newValue.text
                }
                val inputValue: TextFieldValue = newValue.copy(text = inputText)
                dorveNoField.userInput = inputValue.text
                enteredText = inputValue
                if (shouldValidateOnChange) {
                    // Written back to the field first, so its errorType and the shown error never
                    // differ after an edit.
                    dorveNoField.errorType = dorveNoField.validate()
                    // Reassigning the state triggers recomposition, which updates isError and the
                    // supporting text.
                    errorState = dorveNoField.errorType
                }
            },
            modifier = modifier.fillMaxWidth(),
            enabled = isEnabled,
            readOnly = readOnly,
            supportingText = {
                if (!readOnly) {
                    // Read-only fields show neither the counter nor the error text.
                    Column(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // Shown once the input reaches 80% of the allowed length
                        val maxLength = dorveNoField.maxLength.takeIf { enteredText.text.length.toDouble() / it >= 0.8 }
                        // With maxLength 50 the counter appears at 40 characters. With maxLength 0
                        // the text is cut to empty, 0.0 / 0 is NaN, the comparison is false and no
                        // counter shows.
                        if (maxLength != null) {
                            // The resource is formatted with the current length and the limit, for
                            // example 40 and 50.
                            val countText = stringResource(R.string.pre_chat_character_count, enteredText.text.length, maxLength)
                            Text(text = countText,
                                modifier = Modifier.background(Color.Transparent).testTag("PRE_CHAT_CHAR_COUNT"),
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                        // errorMessage turns the local state into text; null means there is
                        // nothing to show.
                        val errorText = errorMessage(errorState)
                        if (errorText != null) {
                            // The message exists whenever errorState has one, but it only becomes
                            // visible while validating on change.
                            DorveNoValidationError(isVisible = shouldValidateOnChange, text = errorText)
                        }
                    }
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.textColor,
                unfocusedTextColor = colors.textColor,
                disabledTextColor = colors.textColor,
                focusedContainerColor = colors.backgroundColor,
                unfocusedContainerColor = colors.backgroundColor,
                errorContainerColor = colors.backgroundColor,
                focusedIndicatorColor = colors.accentColor,
                disabledIndicatorColor = colors.disabledColor,
                errorIndicatorColor = colors.errorColor,
                focusedLabelColor = colors.accentColor,
                unfocusedLabelColor = colors.textColor,
                disabledLabelColor = colors.textColor,
                errorPlaceholderColor = colors.errorColor
            ))
    }
}

/**
 * Uses the branding's error colour and the small body font size unless the caller passes others.
 */
@Composable
internal fun DorveNoValidationError(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    text: String,
    textColor: Color = MaterialTheme.getBranding().colors.errorColor,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize
) {
    // Nothing is composed when hidden, so no space is reserved for the message.
    if (isVisible) {
        Text(text = text,
            modifier = modifier,
            color = textColor,
            fontSize = fontSize)
    }
}
