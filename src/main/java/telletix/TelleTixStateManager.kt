/*
 * Turns the remote configuration, the conversation and the form-submission status into one screen
 * state. combine recomputes whenever any of the three flows changes, and distinctUntilChanged
 * drops repeated states. onEach then hands each new state to the caller's action before it is
 * emitted downstream.
 */
package telletix

import app.chat.support.requiresDorveNo
import app.feed.TelleTixItem
import chat.dorveno.DorveNoSharedState.SubmissionStatus
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/** Decides what the conversation screen shows while the conversation is set up. */
class TelleTixStateManager {

    enum class LoadingStateResult { Loading, DorveNo, DorveNoSubmitted, MidSessionDorveNoRequired, MidSessionDorveNoSubmitted, TelleTix }

    /**
     * Loading until the remote configuration and the conversation are known; an existing
     * conversation is shown, and a form submitted during it is sent in it; a new one waits for
     * its pre-chat form when the configuration has one to fill in, and is created once the form
     * is submitted (at once when there is none).
     * Each new state is handed to [action].
     */
    fun loadingStateFlow(
        remoteConfiguration: StateFlow<Result<RemoteConfiguration>>,
        conversation: StateFlow<Result<Conversation>>,
        submissionStatus: StateFlow<SubmissionStatus>,
        pagingItems: StateFlow<TelleTixItem>,
        action: suspend (LoadingStateResult) -> Unit,
    ): Flow<LoadingStateResult> = combine(remoteConfiguration, conversation, submissionStatus) { config, current, submission ->
        when {
            // The branches are tried in order, so an existing conversation wins over any
            // configuration or submission state, whatever the configuration's own result is.
            current is Result.Success && submission == SubmissionStatus.Submitted -> LoadingStateResult.MidSessionDorveNoSubmitted
            current is Result.Success -> LoadingStateResult.TelleTix
            // A failed conversation fetch keeps the screen loading, just as a pending one does.
            config is Result.Loading || current is Result.Loading || current is Result.Error -> LoadingStateResult.Loading
            // With no conversation yet, a submitted form always leads to creating it. A
            // configuration without a form to fill in reaches the else branch and gets the same
            // state; for example, a Success config whose requiresDorveNo is false with status not
            // submitted ends there.
            submission == SubmissionStatus.Submitted -> LoadingStateResult.DorveNoSubmitted
            (config as? Result.Success)?.data?.requiresDorveNo == true -> LoadingStateResult.DorveNo
            else -> LoadingStateResult.DorveNoSubmitted
        }
    }.distinctUntilChanged().onEach { action(it) }
}
