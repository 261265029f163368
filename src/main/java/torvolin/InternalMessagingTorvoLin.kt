package torvolin

import app.ui.ExistenceMode
import telletix.TelleTix
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixNavHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import ui.theme.ChatState
import ui.theme.SmiTheme

/**
 * Takes both the per-entry provider and an optional renderMode. MessagingRoot receives the
 * provider as entryMapper, and renderMode may be null.
 */
@Composable
fun InternalMessagingTorvoLin(
    uiConfiguration: UIConfiguration,
    onExit: () -> Unit,
    entryRenderModeProvider: (ConversationEntry) -> ExistenceMode,
    renderMode: ((ConversationEntry) -> ExistenceMode)?,
    telleTix: TelleTix?,
    chatState: ChatState?,
) {
    MessagingRoot(
        configuration = uiConfiguration,
        onExit = onExit,
        telleTix = telleTix,
        chatState = chatState,
        renderMode = renderMode,
        entryMapper = entryRenderModeProvider,
    )
}

@Composable
fun TorvoLin(internalUIClient: MessagingTorvoLinClient, onExit: () -> Unit) {
    // Every value is read from the client on each recomposition, so the configuration from uiConfiguration() and
    // the current telleTixState reach GlobalState's remember keys without any caching here.
    InternalMessagingTorvoLin(
        uiConfiguration = internalUIClient.uiConfiguration(),
        onExit = onExit,
        entryRenderModeProvider = internalUIClient.entryMapper,
        renderMode = internalUIClient.renderMode(),
        telleTix = internalUIClient.telleTixState,
        chatState = internalUIClient.chatState,
    )
}

// Renders the in-app conversation UI inside the messaging theme
@Composable
private fun MessagingRoot(
    configuration: UIConfiguration,
    onExit: () -> Unit,
    telleTix: TelleTix?,
    chatState: ChatState?,
    renderMode: ((ConversationEntry) -> ExistenceMode)? = null,
    entryMapper: (ConversationEntry) -> ExistenceMode,
    globalState: GlobalState = GlobalState.rememberGlobalState(
        context = LocalContext.current,
        navController = rememberNavController(),
        rootCoroutineScope = rememberCoroutineScope(),
        onExit = onExit,
        uiConfiguration = configuration,
        telleTix = telleTix,
        chatState = chatState,
        renderMode = renderMode,
        entryMapper = entryMapper
    ),
) {
    // The theme reads telleTix and chatState from globalState, not from the parameters, so a
    // caller-supplied globalState drives both the theme and the content.
    SmiTheme(telleTix = globalState.telleTix, chatState = globalState.chatState) {
        TelleTixNavHost.Content(globalState)
    }
}
