/*
 * Prints a boost subscription error's localized message to standard output.
 */
package com.oblatra.kuber.store

internal fun boostSubscriptionError(e: Throwable) {
    println("Error: ${e.localizedMessage}")
}
