/*
 * Declares, without implementing, a store contract over Entry records: lookup of a record by entry
 * UUID, a conversation's last-modified time, a suspend fetch by URL, language and optional back
 * pointer, and status updates by delivery id.
 */
package app.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import java.util.UUID
import app.database.ConversationRecord
import app.model.ConversationKey

abstract class ConversationEntryStore : GenericDao<Entry> {

    companion object

    abstract fun findByUuid(entryUuid: UUID): ConversationRecord?

    abstract fun getLastModified(conversationKey: ConversationKey): Long

    abstract suspend fun fetchEntries(url: String, language: String, backPointer: Int?): SystemTimestamps?

    abstract suspend fun updateEntryStatus(deliveryId: String, status: ConversationEntryStatus): Any
}
