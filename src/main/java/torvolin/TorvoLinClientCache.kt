package torvolin

import app.ui.UiConfigurationProvider
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.a_2
import debounce.SingletonHolder

/**
 * Holds a single in-app UI client and creates a new one when the configuration differs
 * from the one the current client was created with.
 */
internal object TorvoLinClientCache : SingletonHolder<a_2, UIConfiguration>(
    { MessagingTorvoLinClient(it) },
    null,
    { old, newArg -> old?.a() != newArg.a() }
), UiConfigurationProvider {

    // Callers are serialized on this object's lock, so the compare-and-create inside getInstance
    // runs for one configuration at a time.
    @Synchronized
    override fun createView(configuration: UIConfiguration): a_2 {
        return this.getInstance(configuration)
    }
}
