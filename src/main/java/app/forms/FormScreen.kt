/*
 * Shows a form message from the conversation one section at a time and moves between sections by
 * the buttons' FormNavigation. Only the single-input sections of an InputsFormat form are kept;
 * any other content leaves the list empty. The index is saved across configuration changes and
 * restarts at 0 for a new entryId.
 */
package app.forms

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.chat.support.contentOf
import app.chat.ui.ScreenScaffold
import app.entries.EntryActions
import app.messages.MessageActions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import ui.theme.icons

/**
 * The form message of the conversation's entry [entryId], one section at a time. Back on the
 * first section and Close leave it; Submit sends the form, filled in, and returns to the conversation.
 */
@Composable
fun <T> FormRoute(entryId: String?, sharedViewModel: T, onNavigate: (TelleTixDestination) -> Unit)
    where T : EntryActions, T : MessageActions {
    // Keyed on entryId, the lookup runs once per id, not on every recomposition; a null id or
    // unknown entry gives null, and then the title is empty and no section is drawn.
    val entry = remember(entryId) { entryId?.let(sharedViewModel::findEntry) }
    val form = entry?.contentOf() as? FormFormat.InputsFormat
    val sections = form?.sections.orEmpty().filterIsInstance<InputSection.SingleInputSection>()
    var index by rememberSaveable(entryId) { mutableIntStateOf(0) }
    val leave = { onNavigate(TelleTixDestination.PopBackStack) }
    // Progress is (index + 1) / size: the second of four sections shows 2 / 4 = 0.5.
    ScreenScaffold(form?.message?.title.orEmpty(), leave, MaterialTheme.icons.closeIcon()) { padding, _ ->
        sections.getOrNull(index)?.let { section ->
            FormMessageSectionContainer(Modifier.padding(padding), (index + 1f) / sections.size, { move ->
                when (move) {
                    FormNavigation.Back -> if (index > 0) index-- else leave()
                    FormNavigation.Next -> index++
                    FormNavigation.Submit -> {
                        // The returned Job is not awaited: leave runs right after the submit is
                        // started.
                        entry?.let(sharedViewModel::submitForm)
                        leave()
                    }
                }
            }, section)
        }
    }
}
