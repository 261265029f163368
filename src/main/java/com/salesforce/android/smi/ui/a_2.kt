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
interface a_2 {
    /** The intent that opens the conversation. */
    fun a(context: Context): Intent

    /** Opens the conversation. */
    fun b(context: Context)

    /** The configuration the client was made with. */
    fun c(): UIConfiguration

    /** How each entry is shown, when the app chooses it. */
    fun d(): ((ConversationEntry) -> ExistenceMode)?

    /** The conversation screens; [onExit] runs when the user leaves them. */
    @Composable
    fun e(onExit: () -> Unit) {
        TorvoLin(this as MessagingTorvoLinClient, onExit)
    }

    /** Makes UI clients, one per configuration. */
    abstract class a_5 {
        abstract fun a(configuration: UIConfiguration): a_2

        companion object {
            fun a(): a_5 = object : a_5() {
                override fun a(configuration: UIConfiguration): a_2 = TorvoLinClientCache.createView(configuration)
            }
        }
    }
}
