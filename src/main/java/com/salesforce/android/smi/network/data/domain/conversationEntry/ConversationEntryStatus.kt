package com.salesforce.android.smi.network.data.domain.conversationEntry

/** How far an entry has got, in order. */
enum class ConversationEntryStatus { Sending, Error, Sent, Delivered, Read }
