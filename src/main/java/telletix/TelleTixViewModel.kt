/*
 * Holds the chat screen's state as StateFlows started eagerly in viewModelScope, and turns user
 * actions into session calls. Client flows for remote configuration, entries, chat status and
 * business hours feed derived flows: a form indicator, a typing status, a loading state and an
 * attachment list. The screen pushes its current page of items in through setPagingItems.
 * TelleTixStateManager computes the loading state and is handed executeLoadingAction to run each
 * state's side effect, such as navigating, submitting a form or refreshing config. Send methods
 * launch coroutines and pass their results to updateLatestEntry, which keeps only the newest entry
 * by timestamp.
 */
package telletix

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentsAware
import app.chat.support.businessHoursFlow
import app.chat.support.collectToStateFlow
import app.chat.support.contentOf
import app.chat.support.createStateFlow
import app.chat.support.currentTimeMillis
import app.chat.support.filterNewerThanWatermark
import app.chat.support.getSession
import app.chat.support.hasOnlyHiddenFormFields
import app.chat.support.messageOf
import app.chat.support.mergeEntryFlow
import app.chat.support.toEntryUiModel
import app.chat.support.toStateFlow
import app.client.ConversationContext
import app.client.ConversationSource
import app.entries.EntryActions
import app.feed.TelleTixEntry
import app.feed.TelleTixEntry.EntryUiItem
import app.feed.TelleTixItem
import app.feed.ChatStatusState.ChatStatus
import app.messages.MessageActions
import app.typing.TypingStatus
import chat.dorveno.DorveNoSharedState
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicator
import com.salesforce.android.smi.ui.internal.screens.telletix.TelleTixState
import debounce.Debouncer
import feed.NotificationBadgeState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.AttachmentsFormat
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination.DorveNo.DorveNoMode
import torvolin.GlobalState
import java.util.logging.Level.INFO
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Represents the [ViewModel] for Chat Screen
 */
@Suppress("UNCHECKED_CAST", "TooManyFunctions")
class TelleTixViewModel internal constructor(
    globalState: GlobalState,
    private val coreClient: ConversationSource = globalState.coreClient,
    private val conversationClient: ConversationContext = globalState.conversationClient,
    private val onNavigate: (TelleTixDestination) -> Unit = globalState::navigate,
    telleTixStateManager: TelleTixStateManager = TelleTixStateManager()
) : ViewModel(),
    DorveNoSharedState,
    AttachmentsAware,
    EntryActions,
    MessageActions {
    /**
     * Logger named after this class; every message in this class is logged at INFO.
     */
    private val logger = Logger.getLogger(TAG)

    private val hiddenDorveNoEnabled = globalState.configuration.hiddenDorveNoEnabled
    private val dorveNoEnabled = globalState.configuration.dorveNoEnabled
    /**
     * Read once at construction; the same value feeds businessHoursFlow and
     * conversationTimeoutValue, so neither sees a later value.
     */
    private val conversationTimeout = conversationClient.currentTimeMillis()

    /**
     * Mutable so that refreshRemoteConfig can overwrite it with a fresh fetch; holds
     * Result.Loading until the client flow emits.
     */
    private val remoteConfigState: MutableStateFlow<Result<RemoteConfiguration>> =
        coreClient.remoteConfigurationFlow().collectToStateFlow(viewModelScope, Result.Loading)
    /**
     * Eager sharing keeps value current with no collectors, which matters because
     * onMidSessionStart, retryEntry and executeLoadingAction read value synchronously.
     */
    private val remoteConfigFlow: StateFlow<Result<RemoteConfiguration>> =
        remoteConfigState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading
        )
    /**
     * Starts Unsubmitted. onMidSessionStart sets Submitted when only hidden fields are configured,
     * and executeLoadingAction resets it on the TelleTix state; callers of setSubmissionStatus can
     * also change it.
     */
    private val submissionStatus: MutableStateFlow<DorveNoSharedState.SubmissionStatus> =
        MutableStateFlow(DorveNoSharedState.SubmissionStatus.Unsubmitted)
    private val submissionStatusFlow = submissionStatus.asStateFlow()
    /**
     * Result.Loading until the client's entries flow first emits; shared with the loading state,
     * the entry stream and the typing filter.
     */
    private val entries = conversationClient.entries.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Result.Loading
    )
    /**
     * Changes only through setPagingItems, so the form indicator, attachments and loading state
     * see an empty TelleTixItem until the screen pushes a page.
     */
    private val pagingItems = MutableStateFlow(TelleTixItem())
    private val pagingItemsFlow = pagingItems.asStateFlow()
    /**
     * ChatStatus.None until the client emits, which networkIndicatorState shows as Connected.
     */
    private val conversationStatus = coreClient.toStateFlow(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChatStatus.None)
    /**
     * Starts as true, so the session counts as active before the business-hours flow first emits.
     */
    private val sessionActive = coreClient.businessHoursFlow(conversationTimeout).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )

    // A newer agent text at the head of the feed replaces the indicator with its dismissed form.
    private val midSessionDorveNo = conversationClient.createStateFlow(viewModelScope).combine(
        pagingItemsFlow
    ) { latestDorveNoForm, telleTixItem ->
        val latestAgentText = telleTixItem.telleTix?.firstOrNull() as? EntryUiItem.AgentText
        // Only a real agent text that is strictly newer triggers this. Example: form at 100, agent
        // text at 150 gives the dismissed form; an agent text at 100 keeps the form unchanged.
        if (latestAgentText != null && !latestAgentText.isPlaceholder &&
            latestAgentText.timestamp > latestDorveNoForm.timestamp
        ) {
            // If dismissed() yields null, the undismissed form is kept rather than emitting null.
            latestDorveNoForm.dismissed() ?: latestDorveNoForm
        } else {
            latestDorveNoForm
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )
    /**
     * Exposed as entryStreamFlow and pagingData.
     */
    private val entryStream = conversationClient.mergeEntryFlow(entries)
    /**
     * Typing wins over a newer message. Example: isTyping true with hasNewerMessage true gives
     * Typing; false with true gives Message; false with false gives None.
     */
    private val typingStatus = TypingFlow(midSessionDorveNo)
        .combine(conversationClient.filterNewerThanWatermark(entries)) { isTyping, hasNewerMessage ->
            if (isTyping) {
                TypingStatus.Typing
            } else if (hasNewerMessage) {
                TypingStatus.Message
            } else {
                TypingStatus.None
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, TypingStatus.None)

    /**
     * The manager combines config, entries, submission status and paging items, and calls
     * executeLoadingAction for the states it reaches; the flow shows Loading until its first
     * value.
     */
    private val loadingState =
        telleTixStateManager.loadingStateFlow(
            remoteConfigFlow,
            entries,
            submissionStatusFlow,
            pagingItemsFlow,
            ::executeLoadingAction
        )
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                TelleTixStateManager.LoadingStateResult.Loading
            )
    /**
     * Null until a send returns a successful entry; afterwards it is replaced only by a strictly
     * newer one.
     */
    private val latestEntryState: MutableStateFlow<TelleTixEntry?> = MutableStateFlow(null)
    private val latestEntryFlow = latestEntryState.asStateFlow()
    /**
     * Recomputed each time pagingItems changes.
     */
    private val attachments = AttachmentsFlow(pagingItemsFlow)

    /**
     * Returns [Flow] entries
     * @return [Flow] entries
     */
    override fun getEntryList() = entries

    /**
     * Returns the attachment list derived from the current page, not the entries flow.
     */
    override fun getEntryStream(): Flow<List<FileAsset>> = attachments

    /**
     * Public aliases expose the same flow instances as the private fields.
     */
    val entryStreamFlow = entryStream
    val telleTixState = loadingState
    val chatStatusFlow = conversationStatus
    val typingStatusFlow = typingStatus
    val latestEntryFlowProperty = latestEntryFlow
    val conversationTimeoutValue = conversationTimeout
    val midSessionDorveNoFlow = midSessionDorveNo
    val sessionActiveFlow = sessionActive

    // The members under the names that the conversation screen calls.
    private val sending = MutableStateFlow(false)
    /**
     * Each sendTypingEvent goes through this debouncer, whose action calls sendTypingStarted,
     * using the 3000 ms interval.
     */
    private val typingEvents = Debouncer.trailing<Unit>(TYPING_INTERVAL_MS) { conversationClient.sendTypingStarted() }
    val pagingData get() = entryStreamFlow
    /**
     * A latest entry that is not an EntryUiItem, or is null, maps to a null entry state.
     */
    val entryState = latestEntryFlow.map { (it as? EntryUiItem)?.toEntryState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * valueOf needs every loading-state name to match a Status constant; an unmatched name throws
     * IllegalArgumentException inside the map.
     */
    val chatStatus = loadingState.map { TelleTixState.Status.valueOf(it.name) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TelleTixState.Status.Loading)
    /**
     * The badge is set only for Message, not while the other side is typing.
     */
    val notificationBadgeState = typingStatus.map { NotificationBadgeState(it == TypingStatus.Message) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, NotificationBadgeState())
    val networkIndicatorState = conversationStatus.map {
        // Only Disconnected shows the indicator; None and every other status count as Connected.
        if (it == ChatStatus.Disconnected) NetworkIndicator.State.Disconnected else NetworkIndicator.State.Connected
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NetworkIndicator.State.Connected)
    val sendingState = sending.asStateFlow()
    val conversationState = midSessionDorveNo
    val backgroundColor: Long = 0xFFFFFFFF

    fun start() = startStream()

    fun stop() = stopStream()

    fun updatePagingItems(pagingItems: TelleTixItem) = setPagingItems(pagingItems)

    /**
     * sending is true while the job runs, and invokeOnCompletion clears it on completion or
     * cancellation. A blank text still launches a job and briefly toggles it.
     */
    fun sendText(text: String) = sendMessage(text).also { job ->
        sending.value = true
        job.invokeOnCompletion { sending.value = false }
    }

    /**
     * Entries that are not EntryUiItem are ignored without logging.
     */
    fun readEntry(entry: TelleTixEntry.RealEntry) {
        (entry as? EntryUiItem)?.let(::markEntryRead)
    }

    fun sendReply(optionItem: OptionItem) = selectOption(optionItem)

    /** Tells the other participants that this user types, at most once per [TYPING_INTERVAL_MS]. */
    fun sendTypingEvent() = typingEvents.emit(viewModelScope, Unit)

    /**
     * Emits one Boolean for each upstream value: a null indicator or one that is not typing gives
     * false.
     */
    private class TypingFlow(private val source: Flow<EntryUiItem.TypingIndicator?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                collector.emit(it?.isTyping == true)
            }
        }
    }

    /**
     * Newest agent text first. Example: texts at 200 with [a] and 100 with [b, c], plus a
     * non-attachment text, give [a, b, c]; a null feed gives an empty list.
     */
    private class AttachmentsFlow(private val source: Flow<TelleTixItem>) : Flow<List<FileAsset>> {
        override suspend fun collect(collector: FlowCollector<List<FileAsset>>) {
            source.collect { pagingItems ->
                val attachments = pagingItems
                    .telleTix
                    ?.items
                    ?.filterIsInstance<EntryUiItem.AgentText>()
                    ?.sortedWith { entry1, entry2 ->
                        compareValues(entry2.timestamp, entry1.timestamp)
                    }
                    ?.mapNotNull { it.contentOf() as? AttachmentsFormat }
                    ?.mapNotNull { it.attachments }
                    ?.flatten()
                    .orEmpty()
                collector.emit(attachments)
            }
        }
    }

    companion object {
        private val TAG = TelleTixViewModel::class.java.name
        /**
         * Interval for the typing debouncer, in milliseconds.
         */
        private const val TYPING_INTERVAL_MS = 3000L
    }

    /**
     * Navigates to the pre-chat form unless only hidden pre-chat fields are configured,
     * in which case the form counts as submitted.
     */
    fun onMidSessionStart() {
        // Null when config is still Loading, failed, or has no data.
        val isOnlyHiddenDorveNoEnabled = remoteConfigFlow.value.data?.hasOnlyHiddenFormFields
        logger.log(INFO, "onMidSessionStart - isOnlyHiddenDorveNoEnabled: $isOnlyHiddenDorveNoEnabled")
        // Only an explicit false navigates. Null from unloaded config and true both mark the form
        // Submitted without showing it.
        if (isOnlyHiddenDorveNoEnabled == false) {
            onNavigate(TelleTixDestination.DorveNo(DorveNoMode.SessionStart))
        } else {
            setSubmissionStatus(DorveNoSharedState.SubmissionStatus.Submitted)
        }
    }

    fun markEntryRead(entry: EntryUiItem) {
        // Only incoming agent texts or system entries with a message payload that are not yet Read
        // are marked; every entry is logged either way.
        if ((entry is EntryUiItem.AgentText || entry is EntryUiItem.SystemEntryItem) &&
            entry.status != ConversationEntryStatus.Read && !entry.sender.isLocal && (
                entry.payload is EntryPayload.MessagePayload
                )
        ) {
            viewModelScope.launch {
                conversationClient.markRead(entry)
            }
        }
        logger.log(INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
    }

    fun retryEntry(entry: TelleTixEntry, isMidSession: Boolean): Job {
        val job = viewModelScope.launch {
            // Entries other than AgentText end the job without sending, though the retry is still
            // logged.
            if (entry !is EntryUiItem.AgentText) return@launch
            // A mid-session resend needs loaded config: on Loading or Error the result is null and
            // the latest entry is left unchanged.
            val result = if (!isMidSession) {
                conversationClient.getSession().sendEntry(entry)
            } else {
                val midSessionConfig =
                    remoteConfigFlow.value as? Result.Success<RemoteConfiguration>
                midSessionConfig?.data?.let {
                    conversationClient.getSession().sendEntry(entry, it)
                }
            }
            result?.let {
                updateLatestEntry(it)
            }
        }
        logger.log(INFO, "Retry Entry: $entry")
        return job
    }

    /**
     * Send user's attachments
     */
    fun sendAttachments(context: Context, attachmentList: List<Uri>): Job {
        val job = viewModelScope.launch {
            // sendUris returns one result per URI; processEntries keeps only the newest success.
            val result = conversationClient.getSession().sendUris(context, attachmentList)
            processEntries(result.data)
        }
        logger.log(INFO, "Send Attachments: $attachmentList")
        return job
    }

    /**
     * Send user's message
     */
    fun sendMessage(message: String): Job {
        val job = viewModelScope.launch {
            // A blank message launches a job that sends nothing, yet it is still logged.
            if (!message.isBlank()) {
                val result = conversationClient.getSession().sendText(message)
                updateLatestEntry(result)
            }
        }
        logger.log(INFO, "Send Message: $message")
        return job
    }

    /**
     * Returns the launched Job so callers can wait for history to load.
     */
    fun loadHistory() = viewModelScope.launch {
        conversationClient.loadHistory()
    }

    /**
     * Start Messaging session
     */
    fun startStream() {
        coreClient.start(viewModelScope)
        logger.log(INFO, "Start Stream")
    }

    /**
     * Stop Messaging session
     */
    fun stopStream() {
        coreClient.stop()
        logger.log(INFO, "Stop Stream")
    }

    override fun getRemoteConfig() = remoteConfigFlow

    override fun getSubmissionStatus() = submissionStatusFlow

    override fun setSubmissionStatus(status: DorveNoSharedState.SubmissionStatus) {
        submissionStatus.value = status
    }

    override fun getPagingItems() = pagingItemsFlow

    /**
     * The only path that updates pagingItems; it drives the form indicator, attachments and
     * loading state.
     */
    fun setPagingItems(pagingItems: TelleTixItem) {
        this.pagingItems.value = pagingItems
    }

    /**
     * Predefined option selected by user
     */
    override fun selectOption(optionItem: OptionItem) {
        viewModelScope.launch {
            val result = conversationClient.getSession().sendOption(optionItem)
            updateLatestEntry(result)
        }
    }

    /**
     * Submit form message
     */
    override fun submitForm(entry: TelleTixEntry): Job? {
        // Returns null without launching unless the entry is an agent text whose message is a
        // FormMessage; the send result is not recorded as the latest entry.
        val entryItem = entry as? EntryUiItem.AgentText ?: return null
        val payload = entryItem.messageOf() as? Message.FormMessage ?: return null

        return viewModelScope.launch {
            conversationClient.getSession().sendForm(payload)
        }
    }

    override fun findEntry(entryId: String) = pagingItemsFlow.value.findEntry(entryId)

    private fun updateLatestEntry(result: Result<ConversationEntry>?) {
        // Null results or results without data leave the latest entry unchanged.
        val entry = result?.data ?: return
        // Strictly newer wins. Example: stored 100, new 150 replaces it; new 100 keeps the stored
        // one; an empty store accepts any entry.
        if (latestEntryState.value?.timestamp == null ||
            entry.timestamp > latestEntryState.value?.timestamp!!
        ) {
            latestEntryState.value = entry.toEntryUiModel()
        }
    }

    private fun processEntries(result: List<Result<ConversationEntry>>?) {
        // Errors and non-success results are dropped. Example: successes at 10 and 30 pass the one
        // at 30; an empty or null list returns early.
        val entry = result?.filterIsInstance<Result.Success<ConversationEntry>>()
            ?.maxByOrNull { it.data.timestamp } ?: return
        updateLatestEntry(entry)
    }

    private fun refreshRemoteConfig(): Job {
        return viewModelScope.launch {
            // Overwrites the state, so remoteConfigFlow and the loading state see the new result.
            remoteConfigState.value = coreClient.fetchRemoteConfig()
        }
    }

    /**
     * Called by the state manager for loading states. Only MidSessionDorveNoSubmitted produces a
     * result to log; other states run their side effect and yield null.
     */
    suspend fun executeLoadingAction(state: TelleTixStateManager.LoadingStateResult) {
        logger.log(INFO, "ExecuteLoadingAction for state: ${state.name}")
        val result: Result<ConversationEntry>? = when (state) {
            TelleTixStateManager.LoadingStateResult.DorveNo -> {
                onNavigate(TelleTixDestination.DorveNo(DorveNoMode.ConversationStart))
                null
            }
            TelleTixStateManager.LoadingStateResult.DorveNoSubmitted -> {
                // Without a successful config, the form is not submitted and the state is only
                // logged.
                val remoteConfig = remoteConfigFlow.value.let {
                    if (it is Result.Success) it.data else null
                }
                remoteConfig?.let {
                    conversationClient.submitDorveNo(
                        it,
                        hiddenDorveNoEnabled && !pagingItemsFlow.value.hasMessages()
                    )
                }
                null
            }
            // Needs loaded config and a latest agent text in the page; if either is missing,
            // nothing is submitted.
            TelleTixStateManager.LoadingStateResult.MidSessionDorveNoSubmitted -> {
                val remoteConfig = remoteConfigFlow.value.let {
                    if (it is Result.Success) it.data else null
                }
                remoteConfig?.let { config ->
                    pagingItemsFlow.value.latestAgentText()?.let { entry ->
                        conversationClient.submitMidSessionDorveNo(entry, config)
                    }
                }
            }
            TelleTixStateManager.LoadingStateResult.MidSessionDorveNoRequired -> {
                // The refresh Job is not awaited; its result reaches the loading state later
                // through remoteConfigState.
                refreshRemoteConfig()
                null
            }
            TelleTixStateManager.LoadingStateResult.TelleTix -> {
                // Reaching the TelleTix state always resets the submission status to Unsubmitted.
                setSubmissionStatus(DorveNoSharedState.SubmissionStatus.Unsubmitted)
                null
            }
            else -> null
        }
        result?.let {
            // Example: an Error result whose exception message is "x" logs the result class name,
            // then <ConversationEntry>, then ": x"; a success adds no suffix.
            val errorMessage = if (it is Result.Error) {
                ": ${it.exception.message}"
            } else {
                ""
            }
            logger.log(
                INFO,
                "${it::class.java.simpleName}<${ConversationEntry::class.java.simpleName}>$errorMessage"
            )
        }
        logger.log(INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }
}
