package app.chat.support

import app.chat.data.ConversationSource
import app.chat.ui.ConversationStateHolder
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Builds a flow that emits loading first, then the fetched result. */
fun ConversationSource.toEntryFlow(): Flow<Result<*>> = flow {
    // Loading goes out before the suspending fetch, so collectors can show progress first.
    emit(Result.Loading)
    emit(fetchConversation())
}

/** Emits whether business hours are open at the given time; true when no hours are known. */
fun ConversationSource.businessHoursFlow(currentTimeMillis: Long): Flow<Boolean> = flow {
    // A result without data counts as unknown hours and reports open.
    val info = fetchBusinessHours().data
    // The flow emits once and never re-checks.
    emit(info == null || info.isWithinBusinessHours(currentTimeMillis))
}

/** Adapts this source into a state flow bound to the given scope. */
fun ConversationSource.toStateFlow(scope: CoroutineScope): Flow<*> =
    ConversationStateHolder(scope, conversationFlow()).stateFlow()
