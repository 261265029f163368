/*
 * Wraps a Material button around one text label; the enabled state and both colours come from the
 * caller.
 */
package app.chat.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A form message's Back, Next or Submit button. */
@Composable
fun FormNavigationButton(text: String, onClick: () -> Unit, enabled: Boolean = true, containerColor: Color, contentColor: Color) =
    Button(onClick, enabled = enabled, colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)) {
        // The label is the button's only content.
        Text(text)
    }
