// Stand-in for the chat SDK that ZendeskModule calls (not served by any registry): it keeps the
// channel key it was initialized with, shows a plain screen and answers each call.
package messaging

import android.content.Context
import android.content.Intent

class ConversationFlowHost private constructor(val channelKey: String) {

    fun getMessaging(): Messaging = Messaging

    fun logoutUser(success: SuccessCallback<Unit>, failure: FailureCallback) {
        success.onSuccess(Unit)
    }

    fun openConversation(
        conversationId: String,
        success: SuccessCallback<ChatSessionInfo>,
        failure: FailureCallback,
    ) {
        if (conversationId.isBlank()) failure.onFailure(IllegalArgumentException("Blank conversation id"))
        else success.onSuccess(ChatSessionInfo(conversationId))
    }

    object Messaging {
        fun showMessaging(context: Context, intentFlags: Int) {
            context.startActivity(Intent(context, MessagingActivity::class.java).addFlags(intentFlags))
        }
    }

    companion object {
        private var instance: ConversationFlowHost? = null

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            success: SuccessCallback<ConversationFlowHost>,
            failure: FailureCallback,
            factory: messagingconfig.ChatConfigBuilder,
        ) {
            if (channelKey.isBlank()) {
                failure.onFailure(IllegalArgumentException("Invalid channel key"))
                return
            }
            success.onSuccess(ConversationFlowHost(channelKey).also { instance = it })
        }

        @JvmStatic
        fun getInstance(): ConversationFlowHost =
            instance ?: throw IllegalStateException("ConversationFlowHost is not initialized")
    }
}
