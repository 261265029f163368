/*
 * Prints a futures subscription error's localized message to standard output.
 */
package com.oblatra.kuber.store

internal fun futuresSubscriptionError(e: Throwable) {
    println("Error: ${e.localizedMessage}")
}
