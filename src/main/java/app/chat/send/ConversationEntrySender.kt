/*
 * Sends conversation entries of non-local senders: each send call goes through a trailing
 * Debouncer job, which reads the conversation's stored timestamp on the dispatcher and posts the
 * entry only if it is not older. Outcomes are returned as Result values.
 */
package app.chat.send

import dao.ConversationDao
import com.salesforce.android.smi.common.api.Result
import smi.network.api.ConversationEntryRestService
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import debounce.Debouncer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts conversation entries of non-local senders through the REST service, skipping entries
 * older than the conversation's stored timestamp.
 */
class ConversationEntrySender private constructor(
    private val dao: ConversationDao,
    private val restService: ConversationEntryRestService,
    private val dispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * The constructor is private, so instances come from here, with the dispatcher defaulting
         * to Dispatchers.IO.
         */
        fun create(
            conversationRepositoryDao: ConversationDao,
            restService: ConversationEntryRestService,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ) = ConversationEntrySender(
            conversationRepositoryDao,
            restService,
            ioDispatcher
        )
    }

    private val sendJob = Debouncer.factory.trailing<ConversationEntry, Result<*>> {
        val entry = it

        // Local Participant is not allowed to send from here
        if (entry.sender.isLocal) {
            Result.Error(IllegalArgumentException("Sender cannot be the local participant"))
        } else {
            val result = withContext(dispatcher) {
                val timestamp = dao.getTimestamp(it.conversationId)

                // Entries older than the stored timestamp produce Result.Empty and are not posted.
                if (isNotBefore(timestamp, it)) postEntry(it) else Result.Empty
            }
            result
        }
    }

    suspend fun send(entry: ConversationEntry): Result<*> = sendJob.dispatchSuspend(entry)

    private fun isNotBefore(
        l: Long?,
        it: ConversationEntry
    ): Boolean {
        // With a stored timestamp of 1000, an entry at 999 is rejected and one at 1000 passes; a
        // null timestamp lets any entry pass.
        return l == null || it.timestamp >= l
    }

    private suspend fun postEntry(entry: ConversationEntry): Result<*> {
        return try {
            // Only the conversation id and the entry identifier are passed to the REST service,
            // not the whole entry.
            restService.postConversationEntry(
                entry.conversationId,
                entry.identifier
            )
            Result.Success(entry)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures come back as Result.Error instead of being thrown; a cancellation is rethrown.
            Result.Error(e)
        }
    }
}
