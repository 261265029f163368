/*
 * Builds the conversation ViewModelFactory from the core client and the conversation id. The id is
 * read from the viewer fragment's configuration each time the provider is invoked, not at
 * construction.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import androidx.lifecycle.ViewModelProvider
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.internal.conversation.ViewModelFactory

internal class ConversationViewModelFactoryProvider(
    private val client: CoreClient,
    private val fragment: DorveNoViewerFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory.getViewModelFactory(
            client,
            fragment.configuration.conversationId
        )
    }
}
