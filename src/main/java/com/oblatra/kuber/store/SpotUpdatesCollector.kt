/*
 * Once per second, drains every coin symbol queued on the channel into a set and calls
 * updateSpotPortfolioSummary once with it. Several ticks for the same coin within that second
 * therefore cause only one recalculation.
 */
package com.oblatra.kuber.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun RealTimeDataStoreTicker.collectSpotUpdates(
    scope: CoroutineScope,
    spotUpdatesChannel: ReceiveChannel<String>
) {
    while (scope.isActive) {
// Wait 1 second before each batch
        delay(1000)
        val coinsToUpdate = mutableSetOf<String>()

        // tryReceive never suspends, so the loop stops as soon as the channel is empty or closed.
        var retrieved = spotUpdatesChannel.tryReceive()
        while (retrieved.getOrNull() != null) {
            coinsToUpdate.add(retrieved.getOrNull()!!)
            retrieved = spotUpdatesChannel.tryReceive()
        }

        if (coinsToUpdate.isNotEmpty()) {
            updateSpotPortfolioSummary(coinsToUpdate)
        }
    }
}
