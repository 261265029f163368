/*
 * Decides whether a separator row goes between two neighbouring feed rows. A conversation-start
 * marker, dated at the conversation's creation, goes before the oldest message row. A day marker
 * goes where the calendar day changes between two messages. checkAgentTexts tells whether an agent
 * text is newer than both the older one and the watermark.
 */
package telletix

import app.feed.TelleTixEntry
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.Calendar

/** The rules that place separators between the feed's rows (newest first). */
class ConversationConfig(val noAgentEntryWatermark: Long) {

    /** The conversation's start, after its oldest row. */
    fun conversationSeparator(older: TelleTixEntry?, newer: TelleTixEntry?, conversation: Conversation): TelleTixEntry? =
        if (older == null && newer is TelleTixEntry.EntryUiItem) TelleTixEntry.Separator(conversation.createdAt, true) else null

    /** Whether the newer agent text came after the time that no agent had written yet. */
    fun checkAgentTexts(older: TelleTixEntry.EntryUiItem.AgentText?, newer: TelleTixEntry.EntryUiItem.AgentText?): Boolean =
        newer != null && newer.timestamp > maxOf(noAgentEntryWatermark, older?.timestamp ?: 0)

    /** A new day between two entries. */
    fun entrySeparator(older: TelleTixEntry?, newer: TelleTixEntry?): TelleTixEntry? {
        // A null or separator neighbour never gets a day marker.
        if (older !is TelleTixEntry.EntryUiItem || newer !is TelleTixEntry.EntryUiItem) return null
        return if (day(older.timestamp) != day(newer.timestamp)) TelleTixEntry.Separator(newer.timestamp, false) else null
    }

    /**
     * The day key is the year times 1000 plus the day of the year, in the default time zone. For
     * example, 31 Dec 2023 gives 2023365 and 1 Jan 2024 gives 2024001, so a change of year is also
     * a change of key.
     */
    private fun day(timestamp: Long) = Calendar.getInstance().apply { timeInMillis = timestamp }
        .let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
}
