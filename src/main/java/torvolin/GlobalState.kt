/*
 * Holds the pieces the conversation UI shares: the navigation controller, the coroutine scope, the
 * exit callback, the configuration, the two conversation clients and the entry rendering hooks.
 * Because the constructor is private, rememberGlobalState is the only way to build one. It creates
 * default clients from the context and configuration, and keeps one instance across recompositions
 * until one of its keys changes. A private NavHostTelleTixNavigator is built from the same
 * controller and scope, and navigate hands destinations to it.
 */
package torvolin

import android.content.Context
import app.ui.ExistenceMode
import telletix.TelleTix
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.NavHostTelleTixNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import conversation.ConversationContext
import conversation.ConversationSource
import kotlinx.coroutines.CoroutineScope
import ui.theme.ChatState

/**
 * The factory never passes capacity, so every instance built there keeps 500. renderMode may be
 * null, while entryMapper always has a function that by default treats each entry as Existing.
 */
class GlobalState private constructor(
    val navController: NavHostController,
    val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val configuration: UIConfiguration,
    val coreClient: ConversationSource,
    val conversationClient: ConversationContext,
    val telleTix: TelleTix? = null,
    val chatState: ChatState?,
    val renderMode: ((ConversationEntry) -> ExistenceMode)? = null,
    val entryMapper: (ConversationEntry) -> ExistenceMode = { ExistenceMode.Existing },
    val capacity: Int = 500,
) {
    // Navigator used to move between the conversation destinations.
    private val navigator = NavHostTelleTixNavigator(
        navController,
        rootCoroutineScope,
        200,
    )

    // Goes through the navigator rather than navController directly, so navigation runs with the
    // root scope and the 200 argument given to the navigator above.
    fun navigate(destination: TelleTixDestination) {
        navigator.navigate(destination)
    }

    companion object Factory {
        /**
         * Uses remember, so it can only be called during composition. The default
         * conversationClient is created from whatever coreClient arrives, using
         * uiConfiguration.conversationId, so a caller that passes only a coreClient still gets a
         * context from that same client.
         */
        @Composable
        fun rememberGlobalState(
            context: Context,
            navController: NavHostController,
            rootCoroutineScope: CoroutineScope,
            onExit: () -> Unit,
            uiConfiguration: UIConfiguration,
            coreClient: ConversationSource = ConversationSource.getInstance().create(
                context,
                uiConfiguration,
            ),
            conversationClient: ConversationContext = coreClient.createContext(uiConfiguration.conversationId),
            telleTix: TelleTix? = null,
            chatState: ChatState?,
            renderMode: ((ConversationEntry) -> ExistenceMode)? = null,
            entryMapper: (ConversationEntry) -> ExistenceMode = { ExistenceMode.Existing }
        ): GlobalState {
            // onExit and context are not keys, so a new onExit lambda keeps the instance built
            // with the first one. The coreClient and conversationClient defaults are evaluated on
            // every call before remember, so unequal new values rebuild the state.
            return remember(
                navController,
                rootCoroutineScope,
                uiConfiguration,
                coreClient,
                conversationClient,
                telleTix,
                chatState,
                renderMode,
                entryMapper,
            ) {
                // Runs on first composition and again only after a key changes. The instance keeps
                // the onExit captured on that run.
                GlobalState(
                    navController,
                    rootCoroutineScope,
                    onExit,
                    uiConfiguration,
                    coreClient,
                    conversationClient,
                    telleTix,
                    chatState,
                    renderMode,
                    entryMapper,
                )
            }
        }
    }
}
