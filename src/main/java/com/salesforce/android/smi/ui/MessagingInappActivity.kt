/*
 * Reads a UIConfiguration from the launching intent, makes a UI client for it through the factory
 * and shows that client's screens until the user leaves them.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat

/** Hosts the conversation screens of the configuration in its intent's "configuration" extra. */
class MessagingInappActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = IntentCompat.getParcelableExtra(intent, "configuration", UIConfiguration::class.java)
        // A missing or unreadable extra finishes the activity before any content is set.
        val client = configuration?.let { UIClient.Factory.instance().create(it) } ?: return finish()
        setContent { client.Content(onExit = ::finish) }
    }
}
