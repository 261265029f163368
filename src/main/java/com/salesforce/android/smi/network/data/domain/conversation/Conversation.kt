package com.salesforce.android.smi.network.data.domain.conversation

import java.util.UUID

/** A conversation the service holds. */
data class Conversation(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long,
    val lastActivityTimestamp: Long = createdAt,
)
