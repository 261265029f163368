/*
 * Callable that forwards each form message it receives to the conversation view model's sendForm;
 * FormScreenContent passes it into the form view model factory.
 */
package com.salesforce.android.smi.ui.internal.form

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel

internal class SendFormReference(private val receiver: ConversationViewModel) : (Message.FormMessage) -> Unit {
  override fun invoke(message: Message.FormMessage) {
    receiver.sendForm(message)
  }
}
