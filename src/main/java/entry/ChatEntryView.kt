/*
 * Composes one row: an attach button that opens a bottom-sheet menu, the rich input field with the
 * draft text and pending attachments, and a send button. The draft text survives configuration
 * changes through rememberSaveable, while the attachment list lives only in remembered state.
 * Sending hands a copy of both to onSend and then clears them. All three controls share one
 * enabled flag, derived from the mid-session form state.
 */
package entry

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.TelleTixEntry
import app.richinput.BottomSheetMenu
import app.richinput.RichInputField
import ui.theme.Dimens

/**
 * The composer: the text and the attachments of the next message (added from the attachment
 * menu), and the send button. Typing
 * reports [sendTypingEvent]; the input is off while a pre-chat form is required in the middle of
 * the conversation.
 */
@Composable
fun ChatEntryView(
    isMidSessionDorveNoRequired: Boolean,
    isMidSessionDorveNoSubmitted: Boolean,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    onRetry: (TelleTixEntry.RealEntry) -> Unit,
    sendTypingEvent: () -> Unit,
) {
    var text by rememberSaveable { mutableStateOf("") }
    // Held only with remember, so unlike the text the attachments are lost on rotation or process
    // recreation.
    val attachments = remember { mutableStateListOf<Uri>() }
    // Input is off only when a form is required and not yet submitted: required=true with
    // submitted=false disables it, and every other pair enables it.
    val enabled = !isMidSessionDorveNoRequired || isMidSessionDorveNoSubmitted
    var menuVisible by remember { mutableStateOf(false) }
    // The menu is told how many attachments are already pending and appends whatever it returns.
    // Dismissing the menu only hides it and leaves the list as it is.
    BottomSheetMenu(menuVisible, attachments.size, { menuVisible = false }, { attachments.addAll(it) })
    Row(Modifier.fillMaxWidth().padding(Dimens.Padding.medium), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { menuVisible = true }, enabled = enabled) {
            Icon(Icons.Filled.Add, contentDescription = "Attach")
        }
        // A typing event fires on every change that leaves text, deletions included. Clearing the
        // field to empty sends none.
        RichInputField(
            modifier = Modifier.weight(1f),
            enabled = enabled,
            text = text,
            attachments = attachments,
            onValueChange = {
                text = it
                if (it.isNotEmpty()) sendTypingEvent()
            },
            onIndexRemoved = { attachments.removeAt(it) },
        )
        // A copy of the list is passed before clearing, so onSend never sees it emptied. The
        // button is enabled only when input is on and there is non-blank text or at least one
        // attachment, so whitespace-only text alone cannot be sent.
        IconButton(
            onClick = {
                onSend(text, attachments.toList())
                text = ""
                attachments.clear()
            },
            enabled = enabled && (text.isNotBlank() || attachments.isNotEmpty()),
        ) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
        }
    }
}
