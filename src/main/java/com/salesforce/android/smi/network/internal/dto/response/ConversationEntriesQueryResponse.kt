package com.salesforce.android.smi.network.internal.dto.response

/** A page of a conversation's entries, newest first. */
data class ConversationEntriesQueryResponse(val conversationEntries: List<NetworkConversationEntry> = emptyList())
