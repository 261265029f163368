/*
 * Emits a full-width submit button only when asked to. When it is hidden nothing is composed, so
 * the form reserves no space for it.
 */
package dorveno.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/** The pre-chat form's submit button; a receipt has none. */
@Composable
fun SubmitButton(visible: Boolean, onSubmitClick: () -> Unit) {
    if (visible) {
        Button(
            onClick = onSubmitClick,
            modifier = Modifier.fillMaxWidth().padding(Dimens.Padding.medium),
            content = DorveNoButtonComposables.buttonContent,
        )
    }
}
