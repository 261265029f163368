/*
 * Shows the attachments waiting to be sent as a row of chips that scrolls sideways, reporting a
 * chip's index when it is tapped.
 */
package app.richinput

import android.net.Uri
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens

/** The attachments chosen for the next message, each with a button that removes it. */
@Composable
fun AttachmentPanel(attachments: List<Any>, onIndexRemoved: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(Dimens.Padding.small),
        horizontalArrangement = Arrangement.spacedBy(Dimens.Padding.small),
    ) {
        // The whole chip takes the click, not only its close icon. Indices follow the list as
        // passed: after index 1 of three is removed, the last chip becomes index 1. A Uri is
        // labelled by its last path segment, such as photo.jpg; anything else, or a Uri without
        // one, by its toString.
        attachments.forEachIndexed { index, attachment ->
            InputChip(
                selected = false,
                onClick = { onIndexRemoved(index) },
                label = { Text((attachment as? Uri)?.lastPathSegment ?: attachment.toString(), maxLines = 1) },
                trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
            )
        }
    }
}
