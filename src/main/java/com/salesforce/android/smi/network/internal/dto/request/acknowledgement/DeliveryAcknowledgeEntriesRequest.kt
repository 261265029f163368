/*
 * Body acknowledging delivery of the listed entries by id.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

data class DeliveryAcknowledgeEntriesRequest(val entryIds: List<String>)
