package com.salesforce.android.smi.network.internal.dto.request

/** A page of entries, newest first: the newest ones, or those older than timestamp. */
data class QueryConversationEntriesRequest(val limit: Int, val timestamp: Long? = null)
