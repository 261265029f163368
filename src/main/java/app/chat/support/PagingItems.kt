/*
 * Adapts a paged flow of TelleTixEntry values for Compose lists. collectEntries collects the flow
 * and passes a TelleTixItem built from the refresh and append load states and current items to
 * updateBlock on each recomposition. It then returns the paging items. The lookup helpers search
 * itemSnapshotList and give null rather than a -1 index or an out-of-range read.
 */
package app.chat.support

import androidx.compose.runtime.Composable
import app.feed.TelleTixEntry
import app.feed.TelleTixItem
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

typealias LazyPagingItems = androidx.paging.compose.LazyPagingItems<TelleTixEntry>

@Composable
fun Flow<PagingData<TelleTixEntry>>.collectEntries(updateBlock: ((TelleTixItem) -> Unit)): LazyPagingItems {
    val pagedEntries = collectAsLazyPagingItems()

    val entries = pagedEntries.toFeedState()
    updateBlock.invoke(entries)

    return pagedEntries
}

fun LazyPagingItems.indexOfEntry(
    predicate: (TelleTixEntry) -> Boolean
): Int? =
    itemSnapshotList.indexOfFirst { it != null && predicate(it) }.takeIf { it >= 0 }

fun LazyPagingItems.indexOfEntryId(entryId: String): Int? =
    indexOfEntry { entry ->
        (entry as? TelleTixEntry.EntryUiItem)
            ?.entryId == entryId
    }

fun LazyPagingItems.toFeedState(): TelleTixItem =
    TelleTixItem(
        loadState.refresh,
        loadState.append,
        itemSnapshotList
    )


fun LazyPagingItems.entryAt(index: Int): TelleTixEntry? {
    // Indexes at or past the snapshot size give null, and get can make paging load more items.
    if (index  >= itemSnapshotList.size) return null
    return get(index)
}

fun LazyPagingItems.visibleAgentEntryAt(index: Int): TelleTixEntry.EntryUiItem.AgentText? {
    val entry = entryAt(index)
    val agentText = entry as? TelleTixEntry.EntryUiItem.AgentText
    return if (agentText?.isVisible() == true) {
        agentText
    } else {
        null
    }
}
