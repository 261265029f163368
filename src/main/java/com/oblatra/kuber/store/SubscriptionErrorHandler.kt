/*
 * Takes a subscription error and formats its localized message into a string.
 */
package com.oblatra.kuber.store

internal fun subscriptionError(e: Throwable) {
    "Error: ${e.localizedMessage}"
}
