/*
 * Builds the chat feed screen. TelleTixRoute collects the shared view model's state flows, maps
 * the chat status to a loading flag and two mid-session flags, and hands plain values and
 * callbacks to the stateless TelleTixScreen. TelleTixScreen shows the feed list, the entry view
 * and the Close action when not loading, and a centred spinner while loading. EventStreamEffect
 * ties the view model's start and stop calls to the lifecycle owner's ON_START and ON_STOP events.
 */
package com.salesforce.android.smi.ui.internal.screens.telletix

import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import app.feed.TelleTixEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicator
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination

import components.ScreenScaffold

import entry.ChatEntryView

import feed.ChatFeedList
import feed.NotificationBadgeState

import paging.rememberChatFeedPagingItems

import state.GlobalState

/**
 * Chat route containing the chat feed screen content and top bar with navigation buttons
 */
@Composable
fun TelleTixRoute(
    backStackEntry: NavBackStackEntry,
    globalState: GlobalState,
    sharedViewModel: TelleTixViewModel,
    onNavigate: (TelleTixDestination) -> Unit = globalState::navigate,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The context is read here during composition because onSend runs later from a click, where
    // composition locals cannot be read. It is then passed to sendAttachments.
    val context = LocalContext.current

    // Passes the view model's pagingData and its updatePagingItems callback to
    // rememberChatFeedPagingItems. The resulting LazyPagingItems goes straight to ChatFeedList.
    val lazyPagingItems = rememberChatFeedPagingItems(sharedViewModel.pagingData, sharedViewModel::updatePagingItems)
    // Each collectAsStateWithLifecycle collects only while the composition's lifecycle owner is at
    // least STARTED. A new emission recomposes this route through the delegated property.
    val chatEntryState by sharedViewModel.entryState.collectAsStateWithLifecycle()
    val notificationBadgeState by sharedViewModel.notificationBadgeState.collectAsStateWithLifecycle()
    val networkIndicatorState by sharedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val sendingState by sharedViewModel.sendingState.collectAsStateWithLifecycle()
    val conversationState by sharedViewModel.conversationState.collectAsStateWithLifecycle()
    val chatStatus by sharedViewModel.chatStatus.collectAsStateWithLifecycle()

    // Read as a plain property rather than collected from a flow like the values above.
    val backgroundColor = sharedViewModel.backgroundColor

    // Because addObserver brings a new observer up to the owner's current state, start runs at
    // once if the owner is already started.
    EventStreamEffect(owner, sharedViewModel::start, sharedViewModel::stop)

    // DorveNo counts as loading, so the feed, input and Close action stay hidden and only the
    // spinner shows.
    val isLoading = (chatStatus == TelleTixState.Status.Loading || chatStatus == TelleTixState.Status.DorveNo)
    // These two statuses are not loading, so the feed stays visible and ChatEntryView receives the
    // flags.
    val isMidSessionDorveNoRequired = chatStatus == TelleTixState.Status.MidSessionDorveNoRequired
    val isMidSessionDorveNoSubmitted = chatStatus == TelleTixState.Status.MidSessionDorveNoSubmitted

    // The optional "entryId" navigation argument is passed on; it is null when the route does not
    // carry it.
    TelleTixScreen(
        isLoading = isLoading,
        backgroundColor = backgroundColor,
        isMidSessionDorveNoRequired = isMidSessionDorveNoRequired,
        isMidSessionDorveNoSubmitted = isMidSessionDorveNoSubmitted,
        pagingItems = lazyPagingItems,
        chatEntryState = chatEntryState,
        notificationBadgeState = notificationBadgeState,
        networkIndicatorState = networkIndicatorState,
        sendingState = sendingState,
        entryId = entryId,
        conversationState = conversationState,
        onSend = { text, attachments ->
            sharedViewModel.sendText(text)
            sharedViewModel.sendAttachments(context, attachments)
        },
        onRead = sharedViewModel::readEntry,
        onRetry = {
            sharedViewModel.retryEntry(it, false)
        },
        onNavigate = remember(onNavigate) { { onNavigate(it) } },
        onSelection = sharedViewModel::sendReply,
        sendTypingEvent = {
            sharedViewModel.sendTypingEvent()
        }
    )
}

/**
 * Draws only from its parameters. isLoading switches between two opposite AnimatedVisibility
 * blocks. The content fades in with no exit, and the spinner appears with no enter and fades out.
 * So when loading ends, the spinner fades out while the feed fades in, and when loading starts,
 * the feed vanishes at once.
 */
@Composable
fun TelleTixScreen(
    isLoading: Boolean,
    backgroundColor: Long,
    isMidSessionDorveNoRequired: Boolean,
    isMidSessionDorveNoSubmitted: Boolean,
    pagingItems: LazyPagingItems<TelleTixEntry>,
    chatEntryState: TelleTixEntry.RealEntry.EntryState?,
    notificationBadgeState: NotificationBadgeState,
    networkIndicatorState: NetworkIndicator.State,
    sendingState: Boolean,
    entryId: String?,
    conversationState: TelleTixEntry?,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    onRead: (TelleTixEntry.RealEntry) -> Unit,
    onRetry: (TelleTixEntry.RealEntry) -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
    sendTypingEvent: () -> Unit
) {
    // The back lambda is remembered with onNavigate as its key, so it is rebuilt only when
    // onNavigate changes. The scaffold content ignores its second argument.
    ScreenScaffold(
        R.string.chat_feed_title,
        remember(onNavigate) { { onNavigate(TelleTixDestination.Back) } },
        actions = {
            AnimatedVisibility(
                visible = !isLoading,
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                // Uses the same visibility and transitions as the feed, so Close cannot be tapped
                // while the spinner shows.
                TelleTixTopBarActions(onNavigate)
            }
        }
    ) { innerPadding, _ ->
        val focusManager = LocalFocusManager.current
        // The Box stacks the feed and the spinner in the same area, inset by the scaffold's
        // innerPadding.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
        ) {
            AnimatedVisibility(
                visible = !isLoading,
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                // The Unit key keeps the gesture handler running across recompositions, so it
                // keeps the focusManager it first captured.
                Column(
                    // Tapping anywhere in the feed clears the input focus
                    modifier =
                        Modifier
                            .pointerInput(Unit) {
                                detectTapGestures(onTap = { focusManager.clearFocus() })
                            }
                ) {
                    // The arguments are positional, so their order must match the ChatFeedList
                    // parameter list. ChatFeedList sits above ChatEntryView because Column stacks
                    // its children in order.
                    ChatFeedList(
                        backgroundColor,
                        pagingItems,
                        chatEntryState,
                        notificationBadgeState,
                        networkIndicatorState,
                        sendingState,
                        entryId,
                        conversationState,
                        onRead,
                        onRetry,
                        onNavigate,
                        onSelection
                    )
                    // Gets the same onRetry as the feed, along with the mid-session flags computed
                    // in TelleTixRoute.
                    ChatEntryView(
                        isMidSessionDorveNoRequired,
                        isMidSessionDorveNoSubmitted,
                        onSend,
                        onRetry,
                        sendTypingEvent = sendTypingEvent
                    )
                }
            }
            // fillMaxSize followed by wrapContentSize(Alignment.Center) gives the indicator its
            // own size and centres it in the full area.
            AnimatedVisibility(
                visible = isLoading,
                enter = EnterTransition.None,
                exit = fadeOut(),
                content = {
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .wrapContentSize(Alignment.Center)
                    )
                }
            )
        }
    }
}

/**
 * Holds the single Close button shown in the top bar actions.
 */
@Composable
private fun TelleTixTopBarActions(onNavigate: (TelleTixDestination) -> Unit) {
    // Each click creates a new TelleTixDestination.Close instance. The click lambda itself is
    // remembered with onNavigate as its key.
    IconButton(
        onClick = remember(onNavigate) { { onNavigate(TelleTixDestination.Close()) } },
        content = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close"
            )
        }
    )
}

/**
 * Observes the lifecycle of the given owner while in composition, calling onStart and onStop on the
 * matching lifecycle events and forwarding every event to onEvent.
 */
@Composable
@NonRestartableComposable
private fun EventStreamEffect(
    owner: LifecycleOwner,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onEvent: ((Lifecycle.Event) -> Unit)? = null
) {
    // Keyed only on owner: when owner changes, onDispose removes the old observer and a new one is
    // added. The onStart, onStop and onEvent lambdas are captured when the effect starts, so later
    // values are not picked up until owner changes.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only ON_START and ON_STOP are acted on. For example, going to the background
                // sends ON_STOP, so stop runs, and returning sends ON_START, so start runs again.
                // ON_RESUME and ON_PAUSE are ignored.
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_STOP -> onStop()
                else -> Unit
            }
            // Runs after the start or stop handling for every event, including those two. It is
            // null by default, and TelleTixRoute does not pass it.
            onEvent?.invoke(event)
        }
        // LifecycleRegistry dispatches catch-up events up to the owner's current state on this
        // call, so ON_START can arrive here at once.
        owner.lifecycle.addObserver(observer)

        // Runs when this composable leaves composition or owner changes. Removing the observer
        // only stops further events and does not itself call onStop.
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
