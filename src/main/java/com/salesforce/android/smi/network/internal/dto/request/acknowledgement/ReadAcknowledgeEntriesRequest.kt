/*
 * Body marking the listed entries, by id, as read.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

data class ReadAcknowledgeEntriesRequest(val entryIds: List<String>)
