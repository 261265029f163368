/*
 * Draws one form input by its type: date and option inputs go to their own composables with the
 * validation error, and a text input becomes an outlined text field whose error shows as
 * supporting text.
 */
package app.ui.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import validation.getErrorMessage

/**
 * A form section's input, by its kind: a date (and time) picker, an option list or a text field.
 * [onContentChanged] is called when the text grows, so that its end can be kept in view.
 */
@Composable
fun FormInputField(input: Input, validationError: Input.ValidationError?, onContentChanged: () -> Unit) = Column(Modifier.fillMaxWidth()) {
    when (input) {
        is Input.DatePickerInput -> FormDatePickerInput(input, validationError)
        is Input.OptionPickerInput -> FormOptionPickerInput(input, validationError)
        is Input.TextInput -> {
            // Keyed on input.id and saved across configuration changes; input.value seeds the
            // state only when it is created, so a new id starts from that input's value.
            var text by rememberSaveable(input.id) { mutableStateOf(input.value.orEmpty()) }
            // Each edit goes to the state and straight into input.value, so the Input itself holds
            // the latest text; onContentChanged runs after every edit, deletions included.
            OutlinedTextField(
                value = text,
                onValueChange = {
                    text = it
                    input.value = it
                    onContentChanged()
                },
                modifier = Modifier.fillMaxWidth(),
                isError = validationError != null,
                supportingText = validationError?.let { { Text(it.getErrorMessage(LocalContext.current)) } },
            )
        }
    }
}
