/*
 * Body for a typing-started event, stamped with its timestamp.
 */
package com.salesforce.android.smi.network.internal.dto.request

data class TypingStartedIndicatorRequest(val timestamp: Long)
