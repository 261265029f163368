/*
 * Lets screens watch the conversation's loading result as a state flow and look up one feed row by
 * its entry id, or null.
 */
package app.entries

import app.feed.TelleTixEntry
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.StateFlow

/** Finding the conversation's entries. */
interface EntryActions {
    fun getEntryList(): StateFlow<Result<Conversation>>

    fun findEntry(entryId: String): TelleTixEntry.EntryUiItem?
}
