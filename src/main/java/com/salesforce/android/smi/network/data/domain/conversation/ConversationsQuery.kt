package com.salesforce.android.smi.network.data.domain.conversation

/** The service's list of this device's conversations. */
data class ConversationsQuery(val conversations: List<InternalCoreConversation> = emptyList())
