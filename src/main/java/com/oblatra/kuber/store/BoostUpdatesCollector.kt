/*
 * Once per second, drains every pending boost key/value pair from the channel and sends them
 * together to updateBoostPortfolioSummary, skipping empty batches, until the scope is cancelled.
 */
package com.oblatra.kuber.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun RealTimeDataStoreTicker.collectBoostUpdates(
    scope: CoroutineScope,
    updatesChannel: ReceiveChannel<Pair<String, Any?>>
) {
    while (scope.isActive) {
// Wait 1 second before each batch
        delay(1000)
        val batchedUpdates = mutableMapOf<String, Any?>()

        var item = updatesChannel.tryReceive()
        while (item.getOrNull() != null) {
            // A later pair with the same key overwrites an earlier one, so each batch holds only
            // the newest value per symbol.
            item.getOrNull()!!.let { (key, value) -> batchedUpdates[key] = value }
            item = updatesChannel.tryReceive()
        }
        if (batchedUpdates.isNotEmpty()) {
            updateBoostPortfolioSummary(batchedUpdates, true)
        }
    }
}
