/*
 * A single suspending hook: callers pass the form's fields and use the list it returns.
 */
package conversation

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * Fills the hidden pre-chat fields (their userInput) before a conversation is created; the values
 * travel with the creation.
 */
interface PreChatValuesProvider {
    suspend fun setValues(input: List<PreChatField>): List<PreChatField>
}
