package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.salesforce.android.smi.core.data.domain.businessHours.BusinessHoursInfo

/** The service's business hours answer; no info means none are set. */
data class NetworkBusinessHoursConfiguration(val businessHoursInfo: BusinessHoursInfo? = null)
