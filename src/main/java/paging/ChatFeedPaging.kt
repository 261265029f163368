package paging

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import app.chat.support.LazyPagingItems
import app.chat.support.collectEntries
import app.feed.TelleTixEntry
import app.feed.TelleTixItem
import kotlinx.coroutines.flow.Flow

/** The feed's rows, collected for the screen; [update] gets what is loaded on each composition. */
@Composable
fun rememberChatFeedPagingItems(pagingData: Flow<PagingData<TelleTixEntry>>, update: (TelleTixItem) -> Unit): LazyPagingItems =
    pagingData.collectEntries(update)
