package app.chat.support

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState

// Uses the first visible index while its offset is zero, otherwise the next index, kept between 0 and the item count - 1.
val LazyListState.pageIndex: Int
    get() {
        val isInitialPosition = firstVisibleItemScrollOffset == 0
        return if (isInitialPosition) {
            firstVisibleItemIndex
        } else {
            val actualPage = firstVisibleItemIndex + 1
            val maxBound = (layoutInfo.totalItemsCount - 1)
            // With no items, maxBound is -1; coercing at most first and then at least 0 gives
            // 0, never -1.
            actualPage.coerceAtMost(maxBound).coerceAtLeast(0)
        }
    }

val LazyListState.isNearEnd: Boolean
    get() = pageIndex >= 5

suspend fun LazyListState.refreshPages() {
    if (canScrollBackward) {
        scrollToItem(0)
    }
}

suspend fun LazyListState.refreshIfEnabled(
    items: LazyPagingItems,
    enabled: () -> Boolean
) {
    val isConnected = items.loadState.refresh is LoadState.NotLoading
    if (enabled() && isConnected) {
        refreshPages()
    }
}

suspend fun LazyListState.scrollToEntry(
    entryId: String?,
    items: LazyPagingItems
) {
    // A null entryId, or one not found among the loaded items, falls back to refreshPages().
    val position = entryId?.let { items.indexOfEntryId(it) }
    if (position != null) {
        scrollToItem(position)
    } else {
        refreshPages()
    }
}
