package app.chat.support

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/** Returns true when any pre-chat field has user-entered content. */
fun Conversation.hasDorveNoInput(): Boolean =
    dorveNoFields?.any { it.userInput.isNotEmpty() } ?: false

/** Returns true when pre-chat has at least one field that is not hidden. */
fun Conversation.hasVisibleDorveNoFields(): Boolean =
    dorveNoFields?.any { !it.isHidden } ?: false

/** Returns true when the conversation requires terms acceptance. */
fun Conversation.isTermsAndConditionsEnabled(): Boolean =
    termsAndConditions?.isTermsAndConditionsEnabled ?: false
