/*
 * Turns the service's conversation record into the domain Conversation.
 */
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.util.UUID

/** A conversation as the service sends it, with the routing attributes it was created with. */
data class InternalCoreConversation(
    val conversationId: String,
    val developerName: String,
    val createdAt: Long,
    val lastActivityTimestamp: Long? = null,
    val routingAttributes: Map<String, String>? = null,
) {
    /**
     * UUID.fromString throws if conversationId is not a UUID; a missing lastActivityTimestamp
     * becomes createdAt; each routing attribute becomes a pre-chat field named and labelled by its
     * key, holding its value as input.
     */
    fun toConversation() = Conversation(
        UUID.fromString(conversationId), developerName, createdAt, lastActivityTimestamp ?: createdAt,
        routingAttributes?.map { (name, value) -> PreChatField(name, userInput = value) },
    )
}
