package com.salesforce.android.smi.network.data.domain.participant

/** Who sent an entry; role is Agent, Chatbot, EndUser or System. */
interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: Boolean
    val role: String
    val context: String?
    val displayName: String?
}

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean = false,
    override val app: Boolean = false,
    override val role: String = "System",
    override val context: String? = null,
    override val displayName: String? = null,
) : Participant
