// Stand-in for the chat SDK's callback types and session info (see ConversationFlowHost.kt).
package messaging

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback {
    fun onFailure(cause: Throwable)
}

data class ChatSessionInfo(val conversationId: String)
