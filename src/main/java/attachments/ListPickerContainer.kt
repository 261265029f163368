/*
 * Draws a full-width bordered card showing either the given content or just its title, with the
 * expanded flag held locally.
 */
package attachments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ui.theme.branding

/** A card that shows [content] when expanded, else only [title]; a clickable one toggles. */
@Composable
fun ListPickerContainer(
    isClickable: Boolean,
    contentPadding: PaddingValues,
    title: String,
    isExpanded: Boolean,
    content: @Composable () -> Unit,
) {
    // Keyed on isExpanded: taps flip the local flag, and a new isExpanded from the caller replaces
    // whatever the taps left.
    var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
    Card(
        modifier = Modifier.fillMaxWidth().padding(contentPadding)
            .then(if (isClickable) Modifier.clickable { expanded = !expanded } else Modifier),
        border = BorderStroke(ui.theme.Dimens.Divider.thickness, MaterialTheme.branding.colors.divider),
    ) {
        if (expanded) content() else Text(title, Modifier.padding(contentPadding), color = MaterialTheme.branding.colors.text)
    }
}
