/*
 * Declares the app-facing client that opens one configuration's conversation, either as an intent
 * or directly. Its default Content hands the client itself to TorvoLin, and the factory that
 * instance() returns creates every client through TorvoLinClientCache.
 */
package com.salesforce.android.smi.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import app.ui.ExistenceMode
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import torvolin.MessagingTorvoLinClient
import torvolin.TorvoLin
import torvolin.TorvoLinClientCache

/** The in-app messaging UI client: opens the conversation screens of one configuration. */
interface UIClient {
    /** The intent that opens the conversation. */
    fun conversationIntent(context: Context): Intent

    /** Opens the conversation. */
    fun openConversation(context: Context)

    /** The configuration the client was made with. */
    fun uiConfiguration(): UIConfiguration

    /** How each entry is shown, when the app chooses it. */
    fun renderMode(): ((ConversationEntry) -> ExistenceMode)?

    /** The conversation screens; [onExit] runs when the user leaves them. */
    @Composable
    fun Content(onExit: () -> Unit) {
        // The cast throws ClassCastException for any implementation that is not a
        // MessagingTorvoLinClient, so any client whose default Content runs has to be one.
        TorvoLin(this as MessagingTorvoLinClient, onExit)
    }

    /** Makes UI clients, one per configuration. */
    abstract class Factory {
        abstract fun create(configuration: UIConfiguration): UIClient

        companion object {
            /**
             * Each call makes a new factory object, but every one of them creates through the same
             * TorvoLinClientCache.
             */
            fun instance(): Factory = object : Factory() {
                override fun create(configuration: UIConfiguration): UIClient = TorvoLinClientCache.createClient(configuration)
            }
        }
    }
}
