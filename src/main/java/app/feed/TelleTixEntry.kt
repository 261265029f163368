/*
 * Models the conversation feed's rows and the paged snapshot that holds them. Entry rows wrap a
 * ConversationEntry and delegate its members to it, so entryId, status, sender and payload read
 * straight through; separators hold only a time and a start flag. TelleTixItem keeps the latest
 * snapshot with its refresh and append states, and its lookups give null or false while no
 * snapshot is held.
 */
package app.feed

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload

/** A row of the conversation feed: an entry, or a separator between entries. */
sealed class TelleTixEntry {
    /** When the row happened. */
    abstract val timestamp: Long

    /** A row that stands for an entry of the conversation. */
    sealed class RealEntry : TelleTixEntry() {
        /** Where the latest entry that this user sent stands. */
        data class EntryState(val entryId: String, val status: ConversationEntryStatus, val timestamp: Long)
    }

    /** An entry, with the members of the [ConversationEntry] it shows. */
    sealed class EntryUiItem(val entry: ConversationEntry) : RealEntry(), ConversationEntry by entry {
        override val timestamp get() = entry.timestamp

        /** A message; hidden when it carries nothing to show, a placeholder while it is being sent. */
        class AgentText(entry: ConversationEntry) : EntryUiItem(entry) {
            val isPlaceholder: Boolean get() = status == ConversationEntryStatus.Sending
            /**
             * Any payload other than a message payload counts as hidden, so hasMessages and
             * latestAgentText both skip such rows.
             */
            fun isHidden() = payload !is EntryPayload.MessagePayload
            fun isVisible() = !isHidden()
        }

        class SystemEntryItem(entry: ConversationEntry) : EntryUiItem(entry)

        class TypingEntryItem(entry: ConversationEntry) : EntryUiItem(entry)

        /** Someone else is typing, until [dismissed]. */
        class TypingIndicator(entry: ConversationEntry, val isTyping: Boolean) : EntryUiItem(entry) {
            /**
             * Returns a new indicator with isTyping false, or null when it is already dismissed,
             * so a second call on the result gives null.
             */
            fun dismissed(): TypingIndicator? = if (isTyping) TypingIndicator(entry, false) else null
        }

        fun toEntryState() = EntryState(entryId, status, timestamp)
    }

    /** A line between entries: the conversation's start, or a new day. */
    data class Separator(override val timestamp: Long, val conversationStart: Boolean) : TelleTixEntry()
}

/** The feed's loaded rows and load states, as the screen last saw them. */
data class TelleTixItem(
    val refresh: LoadState? = null,
    val append: LoadState? = null,
    val telleTix: ItemSnapshotList<TelleTixEntry>? = null,
) {
    /**
     * Scans only entry rows, skipping separators, and returns the first whose entryId matches, or
     * null.
     */
    fun findEntry(entryId: String) =
        telleTix?.items?.filterIsInstance<TelleTixEntry.EntryUiItem>()?.firstOrNull { it.entryId == entryId }

    fun hasMessages() = telleTix?.items?.any { it is TelleTixEntry.EntryUiItem.AgentText && it.isVisible() } == true

    /**
     * Takes the first visible AgentText in snapshot order whose sender is not local, so the user's
     * own messages are never returned.
     */
    fun latestAgentText() = telleTix?.items?.filterIsInstance<TelleTixEntry.EntryUiItem.AgentText>()
        ?.firstOrNull { !it.sender.isLocal && it.isVisible() }
}

/** The state of the conversation's event stream. */
object ChatStatusState {
    enum class ChatStatus { None, Connected, Disconnected }
}
