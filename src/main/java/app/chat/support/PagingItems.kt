package app.chat.support

import androidx.compose.runtime.Composable
import app.chat.feed.TelleTixEntry
import app.chat.feed.TelleTixItem
import m8.LazyPagingItems
import m8.collectAsLazyPagingItems
import w30.h_2

@Composable
fun h_2.collectEntries(updateBlock: ((TelleTixItem) -> Unit)): LazyPagingItems {
    val pagedEntries = collectAsLazyPagingItems()

    val entries = pagedEntries.toFeedState()
    // Runs during composition, so updateBlock is called on every recomposition of the caller.
    updateBlock.invoke(entries)

    return pagedEntries
}

fun LazyPagingItems.indexOfEntry(
    predicate: (TelleTixEntry) -> Boolean
): Int? =
    h().indexOfFirst(predicate).takeIf { it >= 0 }

fun LazyPagingItems.indexOfEntryId(entryId: String): Int? =
    indexOfEntry { entry ->
        (entry as? TelleTixEntry.EntryUiItem)
            ?.entryId == entryId
    }

fun LazyPagingItems.toFeedState(): TelleTixItem =
    TelleTixItem(
        i().d(),
        i().c(),
        h()
    )


fun LazyPagingItems.entryAt(index: Int): TelleTixEntry? {
    if (index  >= h().size) return null
    return j(index) as TelleTixEntry?
}

fun LazyPagingItems.visibleAgentEntryAt(index: Int): TelleTixEntry.EntryUiItem.AgentText? {
    val entry = entryAt(index)
    val agentText = entry as? TelleTixEntry.EntryUiItem.AgentText
    // Null entries, entries that are not AgentText and hidden agent texts all give null.
    return if (agentText?.isVisible() == true) {
        agentText
    } else {
        null
    }
}
