/*
 * Once per second, takes every pending (order ID, value) pair without suspending and keeps the
 * last value for each ID. It passes that batch to updateBoostPortfolioSummary with false and
 * repeats until the scope is cancelled.
 */
package com.oblatra.kuber.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun RealTimeDataStoreTicker.pumpBoostUpdates(
    scope: CoroutineScope,
    updatesChannel: ReceiveChannel<Pair<String, Any>>
) {
    while (scope.isActive) {
        delay(1000)

        val mergedUpdates = mutableMapOf<String, Any>()

        // drain the channel without waiting
        var result = updatesChannel.tryReceive()
        // tryReceive fails once the channel is empty or closed, which ends the drain.
        while (result.isSuccess) {
            val (cheatOrderId, value) = result.getOrNull() ?: break
            // A later pair replaces an earlier one for the same ID, so ("A",1) then ("A",2) leaves
            // A=2.
            mergedUpdates[cheatOrderId] = value
            result = updatesChannel.tryReceive()
        }

        // A second with no updates skips the summary call.
        if (mergedUpdates.isNotEmpty()) {
            updateBoostPortfolioSummary(mergedUpdates, false)
        }
    }
}
