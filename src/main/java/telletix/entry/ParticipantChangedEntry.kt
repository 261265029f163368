/*
 * Shows a conversation event in which a participant was added or removed. It places the
 * participant's avatar next to a localized sentence naming them, inside the shared event entry
 * layout that receives the timestamp.
 */
package telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.chat.support.ParticipantRole
import app.chat.ui.ParticipantAvatar
import app.res.R
import ui.theme.Dimens
import ui.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

@Composable
fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRole,
    operation: ParticipantChangedOperation
) {
    EventEntry(timestamp, false) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.Padding.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ParticipantAvatar(name, roleType = roleType, size = Dimens.Avatar.size)
            Text(
                text = when (operation) {
                    // Only Add picks the added text. Every other operation value falls through to
                    // the removed text.
                    ParticipantChangedOperation.Add ->
                        stringResource(R.string.participant_added, name)
                    else ->
                        stringResource(R.string.participant_removed, name)
                },
                color = MaterialTheme.branding.colors.secondaryText.copy(alpha = 1.0f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
