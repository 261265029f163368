/*
 * Checks a time against half-open periods; any match counts, so unsorted or overlapping periods
 * work. Example: period 1000 to 2000 holds 1000 but not 2000.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

/** The deployment's opening hours: periods in epoch milliseconds, start included, end excluded. */
data class BusinessHoursInfo(val businessHours: List<BusinessHour> = emptyList()) {
    data class BusinessHour(val startTime: Long, val endTime: Long)

    /** No hours known means always open. */
    fun isWithinBusinessHours(epochMillis: Long): Boolean =
        businessHours.isEmpty() || businessHours.any { epochMillis >= it.startTime && epochMillis < it.endTime }
}
