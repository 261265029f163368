package app.conversation.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import app.conversation.storage.StoredEntry
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import debounce.Debouncer
import smi.network.api.ConversationEntryRestService
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Paging3 [RemoteMediator] used to load more conversation entries from the server
 * when the end of the DB is reached.
 *
 * Will load from [ConversationEntryRestService]
 * and store any returned entries in the DB to be consumed.
 */
@OptIn(ExperimentalPagingApi::class)
class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val pageSize: Int,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val restService: ConversationEntryRestService
) : RemoteMediator<Int, StoredEntry>() {
    private var initialLoadDone = false

    private val logger = Logger.getLogger(TAG)

    private val pendingEntries = mutableMapOf<String, PendingMessage>()

    // Used to queue up timestamps to load from during the debounce interval
    private val entryCache = Debouncer.factory.create<List<Pair<Long, Boolean>>>(5000) { timestamps ->
        val timestamp = timestamps.sortedByDescending { it.first }
            .run {
                // Sorted newest first, so the entry just before the first flagged one is the
                // newest timestamp still newer than it. For example, (300, false), (200, true),
                // (100, false) gives 300. With no flagged entry, or with the newest one flagged,
                // this is null and the query runs without a timestamp.
                val idx = indexOfFirst { it.second } // find first with flag
                getOrNull(idx - 1)?.first // return timestamp before it
            }

        val result = queryEntries(timestamp, pageSize)

        initialLoadDone = false

        Result.Success(result)
    }

    // Searches from the last page backwards for the latest entry that is at least Sent
    private fun findSentEntry(pages: List<PagingSource.LoadResult.Page<Int, StoredEntry>>) =
        pages.asReversed().firstNotNullOfOrNull { page ->
            page.data.asReversed()
                .firstOrNull { entry ->
                    entry.key.status >= ConversationEntryStatus.Sent
                }
        }

    private suspend fun queryEntries(timestamp: Long?, size: Int): MediatorResult {
        // Any exception, including one from storing entries, becomes a MediatorResult.Error
        // instead of propagating.
        try {
            logger.log(
                Level.INFO,
                "Querying entries - conversationId: $conversationId | timestamp: $timestamp",
            )
            when (val result =
                restService.getEntries(conversationId, size, timestamp = timestamp)) {
                is Result.Success -> {
                    val entries = result.data
                    logger.log(
                        Level.INFO,
                        "Query Success response: entries found - ${entries.size} | start: ${entries.first().timestamp} | end: ${entries.last().timestamp}"
                    )
                    conversationEntryRepository.store(entries, false)
                }

                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    return MediatorResult.Error(result.exception)
                }

                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    // An Empty response ends pagination, so Paging stops requesting APPEND loads.
                    return MediatorResult.Success(true)
                }

                else -> return MediatorResult.Error(Exception("Query unknown response").also {
                    logger.log(Level.WARNING, it.message)
                })
            }
            // Returning false lets Paging request further APPEND loads after storing this page.
            return MediatorResult.Success(false)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            return MediatorResult.Error(e)
        }
    }

    /**
     * The DB contents are shown without a network refresh at start, so a REFRESH only runs when
     * one is triggered explicitly.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, StoredEntry>,
    ): MediatorResult {
        logger.log(
            Level.INFO,
            "Load type: $loadType Pages loaded: ${state.pages.size}",
        )

        // An APPEND with no entry at least Sent gets a null timestamp, so it queries like a
        // REFRESH but uses pageSize.
        val timestamp = when (loadType) {
            LoadType.REFRESH -> null
            // PREPEND never hits the network, so the prepend boundary is marked finished.
            LoadType.PREPEND ->
                return MediatorResult.Success(endOfPaginationReached = true)

            // attempt to find an entry for appending
            LoadType.APPEND -> findSentEntry(state.pages)?.key?.timestamp
        }

        // a refresh uses the initial load size, everything else the page size
        val size = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }

        return queryEntries(timestamp, size)
    }

    companion object {
        private val TAG = ConversationEntryRemoteMediator::class.java.name
    }
}
