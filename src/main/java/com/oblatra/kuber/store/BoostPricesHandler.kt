/*
 * Sends live boost futures prices to a channel, keyed by portfolio order ID. It reads the
 * BoostPortfolio assets from SessionDataStore and keeps only FUTURES_MARKET assets that have a
 * rate symbol. For each price whose uppercased key matches one of those symbols, it sends an
 * (order ID, price) pair with trySend, so the call never suspends on the channel.
 */
package com.oblatra.kuber.store

import com.apollographql.apollo3.api.ApolloResponse
import com.oblatra.kuber.FetchBoostFuturesPricesSubscription
import kotlinx.coroutines.channels.SendChannel

internal suspend fun handleBoostPrices(
    response: ApolloResponse<*>,
    updatesChannel: SendChannel<Pair<String, Any>>
) {
    val pricesData = (response.data as? FetchBoostFuturesPricesSubscription.Data)
        ?.fetchBoostFuturesPrices as? Map<*, *> ?: return
    // An empty price map sends nothing.
    if (pricesData.isEmpty()) return

    // A missing or non-map portfolio becomes empty, so no price matches and nothing is sent.
    val boostPortfolioAssets = SessionDataStore.getNestedByPath("BoostPortfolio.assets") as? Map<String, Any?> ?: emptyMap()

    // Uppercased rate symbol to the asset's order ID, for FUTURES_MARKET assets only; a repeated
    // symbol keeps the last asset.
    val rateSymbolToCheatOrderIdMap = buildMap {
        boostPortfolioAssets.forEach { (cheatOrderId, assetData) ->
            val subMap = assetData as? Map<String, Any?> ?: return@forEach
            val orderType = subMap["order_type"] as? String
            val rateSymbol = subMap["rate_symbol"] as? String
            if (orderType == "FUTURES_MARKET" && rateSymbol != null) {
                put(rateSymbol.uppercase(), cheatOrderId)
            }
        }
    }

    // This uses the same filter as the map above, so any symbol in this set has an order ID there.
    val rateSymbols = boostPortfolioAssets.mapNotNull { (_, assetData) ->
        val subMap = assetData as? Map<String, Any?> ?: return@mapNotNull null
        val orderType = subMap["order_type"] as? String
        val rateSymbol = subMap["rate_symbol"] as? String
        if (orderType == "FUTURES_MARKET" && rateSymbol != null) rateSymbol.uppercase() else null
    }.toSet()

    pricesData.forEach { (rawKey, value) ->
        val symbol = rawKey.toString().uppercase()
        val cheatOrderId = rateSymbolToCheatOrderIdMap[symbol]
        if (symbol in rateSymbols) {
            // If the channel is full or closed, trySend fails and this pair is dropped.
            updatesChannel.trySend((cheatOrderId to value) as Pair<String, Any>)
        }
    }
}
