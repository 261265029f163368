/*
 * Implements UIClient around one fixed UIConfiguration. It returns that configuration, puts it
 * into the intent that opens MessagingInappActivity, and starts that activity with custom
 * transitions when the given context is an Activity. The public entryMapper, telleTixState and
 * chatState fields are what the TorvoLin composable reads when it builds the conversation UI.
 * Content defers to the UIClient default.
 */
package torvolin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import app.ui.AttrIds
import app.ui.ExistenceMode
import telletix.TelleTix
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.UIClient
import androidx.compose.runtime.Composable
import ui.theme.ChatState
import ui.theme.SmiThemeLocals

/**
 * Client that creates and displays the in-app messaging UI in an activity.
 */
class MessagingTorvoLinClient(private val configuration: UIConfiguration) : UIClient {

    private var entryRenderMode: ((ConversationEntry) -> ExistenceMode)? = null
    var telleTixState: TelleTix? = null
        private set
    /**
     * Treats every entry as Existing, whatever the entry holds.
     */
    val entryMapper: (ConversationEntry) -> ExistenceMode = { ExistenceMode.Existing }
    /**
     * Shares the theme's default value rather than building its own.
     */
    val chatState: ChatState = SmiThemeLocals.defaultIcons

    override fun uiConfiguration(): UIConfiguration {
        return configuration
    }

    override fun renderMode(): ((ConversationEntry) -> ExistenceMode)? {
        return entryRenderMode
    }

    override fun conversationIntent(context: Context): Intent = Intent(context, MessagingInappActivity::class.java).apply {
        // putExtra can take the configuration only because UIConfiguration is Parcelable or
        // Serializable. It is stored under the key configuration.
        putExtra("configuration", uiConfiguration())
    }

    override fun openConversation(context: Context) {
        // The transition overrides must follow startActivity, since they act on the transition
        // just started. A context that is not an Activity gets the default animation.
        context.startActivity(conversationIntent(context))
        (context as? Activity)?.run {
            if (Build.VERSION.SDK_INT >= 34) {
                // Same animations when opening and when closing the activity.
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    AttrIds.attrFirst,
                    AttrIds.attrThird,
                )

                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    AttrIds.attrFirst,
                    AttrIds.attrThird,
                )
            } else {
                // Before API 34 only this deprecated call exists, and it covers only the
                // transition that was just started.
                @Suppress("DEPRECATION")
                overridePendingTransition(
                    AttrIds.attrFirst,
                    AttrIds.attrThird,
                )
            }
        }
    }

    @Composable
    override fun Content(onExit: () -> Unit) {
        super.Content(onExit)
    }
}
