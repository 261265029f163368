package app.chat.support

import l8.t_2
import m8.LazyPagingItems
import n1.y_2

// Uses r() while s() is zero, otherwise the next index, kept between 0 and w().d() - 1.
val y_2.pageIndex: Int
    get() {
        val isInitialPosition = s() == 0
        return if (isInitialPosition) {
            r()
        } else {
            val actualPage = r() + 1
            val maxBound = (w().d() - 1)
            // With w().d() of 0, maxBound is -1; coercing at most first and then at least 0 gives
            // 0, never -1.
            actualPage.coerceAtMost(maxBound).coerceAtLeast(0)
        }
    }

val y_2.isNearEnd: Boolean
    get() = pageIndex >= 5

suspend fun y_2.refreshPages() {
    if (d()) {
        K(0)
    }
}

suspend fun y_2.refreshIfEnabled(
    items: LazyPagingItems,
    enabled: () -> Boolean
) {
    val isConnected = items.i().e().f() is t_2.c_2
    if (enabled() && isConnected) {
        refreshPages()
    }
}

suspend fun y_2.scrollToEntry(
    entryId: String?,
    items: LazyPagingItems
) {
    // A null entryId, or one not found among the loaded items, falls back to refreshPages().
    val position = entryId?.let { items.indexOfEntryId(it) }
    if (position != null) {
        K(position)
    } else {
        refreshPages()
    }
}
