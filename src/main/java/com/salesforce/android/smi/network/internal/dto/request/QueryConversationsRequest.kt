/*
 * Body asking for at most limit of the device's conversations.
 */
package com.salesforce.android.smi.network.internal.dto.request

data class QueryConversationsRequest(val limit: Int)
