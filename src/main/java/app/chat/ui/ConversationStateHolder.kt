/*
 * Turns a chat status stream into a state the screen can read at any time.
 */
package app.chat.ui

import app.feed.ChatStatusState.ChatStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Holds the latest state of a conversation's event stream for the screen. */
class ConversationStateHolder(private val scope: CoroutineScope, private val source: Flow<ChatStatus>) {
    /**
     * Each call starts a new eager StateFlow, which holds ChatStatus.None until source emits.
     */
    fun stateFlow(): StateFlow<ChatStatus> = source.stateIn(scope, SharingStarted.Eagerly, ChatStatus.None)
}
