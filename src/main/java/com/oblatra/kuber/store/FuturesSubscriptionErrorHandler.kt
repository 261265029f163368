package com.oblatra.kuber.store

internal fun futuresSubscriptionError(e: Throwable) {
    "Error: ${e.localizedMessage}"
}
