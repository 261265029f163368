/*
 * Describes an entry's sender. CoreParticipant is the form parsed from the service, and
 * toConversationEntry sets isLocal from role. Defaults make a plain System participant.
 */
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** Who sent an entry; role is Agent, Chatbot, EndUser or System. */
interface Participant {
    val subject: String
    /**
     * Set by toConversationEntry: true only when role is exactly "EndUser".
     */
    val isLocal: Boolean
    val app: Boolean
    val role: String
    val context: String?
    val displayName: String?
    /** The options the participant offers in the conversation menu. */
    val clientMenu: List<OptionItem>?
}

/**
 * clientMenu's backing field is transient, so field-based serializers skip it.
 */
data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean = false,
    override val app: Boolean = false,
    override val role: String = "System",
    override val context: String? = null,
    override val displayName: String? = null,
    @Transient override val clientMenu: List<OptionItem>? = null,
) : Participant
