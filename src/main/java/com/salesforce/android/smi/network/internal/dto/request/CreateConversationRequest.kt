package com.salesforce.android.smi.network.internal.dto.request

/** Creates a conversation under the app's id, with the pre-chat values as routing attributes. */
data class CreateConversationRequest(
    val conversationId: String,
    val esDeveloperName: String,
    val routingAttributes: Map<String, String> = emptyMap(),
    val language: String? = null,
)
