/*
 * Renders one centred event row: an optional date line in the branding's secondary text colour,
 * then the caller's content, the two separated by the small padding.
 */
package telletix.entry

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ui.theme.Dimens
import ui.theme.branding

/** A centred line for an event of the conversation, with its time when [showTimestamp]. */
@Composable
fun EventEntry(timestamp: Long, showTimestamp: Boolean, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.Padding.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.Padding.small),
    ) {
        if (showTimestamp) {
            // The platform's medium date format for the current context is used, so the order and
            // month names follow the user's locale settings.
            Text(
                DateFormat.getMediumDateFormat(LocalContext.current).format(timestamp),
                color = MaterialTheme.branding.colors.secondaryText,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Content always renders, with or without the date line.
        content()
    }
}
