package torvolin

import app.ui.UiClientProvider
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.UIClient
import debounce.SingletonHolder

/**
 * Holds a single in-app UI client and creates a new one when the configuration differs
 * from the one the current client was created with.
 */
internal object TorvoLinClientCache : SingletonHolder<UIClient, UIConfiguration>(
    { MessagingTorvoLinClient(it) },
    null,
    { old, newArg -> old?.conversationId != newArg.conversationId }
), UiClientProvider {

    // Callers are serialized on this object's lock, so the compare-and-create inside getInstance
    // runs for one configuration at a time.
    @Synchronized
    override fun createClient(configuration: UIConfiguration): UIClient {
        return this.getInstance(configuration)
    }
}
