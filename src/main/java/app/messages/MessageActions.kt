/*
 * Lets screens answer messages: pick an option, or submit a form's entry and get back its Job, or
 * null.
 */
package app.messages

import app.feed.TelleTixEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.Job

/** Answering the conversation's messages. */
interface MessageActions {
    fun selectOption(optionItem: OptionItem)

    fun submitForm(entry: TelleTixEntry): Job?
}
