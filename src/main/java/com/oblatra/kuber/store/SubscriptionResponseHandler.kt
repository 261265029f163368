package com.oblatra.kuber.store

import com.apollographql.apollo3.api.ApolloResponse
import com.oblatra.kuber.FetchAllCoinMockPricesSubscription
import com.oblatra.kuber.FetchAllCoinPricesSubscription
import kotlinx.coroutines.channels.SendChannel

suspend fun handleSubscriptionResponse(
    response: ApolloResponse<*>,
    useMockData: Boolean,
    spotUpdatesChannel: SendChannel<String>,
    updatesChannel: SendChannel<Pair<String, Any?>>
) {
    // The mock and live subscriptions deliver the same price map under different fields. Any other
    // payload type leaves this null, and the response is ignored.
    val coinPricesRaw: Map<*, *>? = if (useMockData) {
        (response.data as? FetchAllCoinMockPricesSubscription.Data)?.fetchAllCoinMockPrices as? Map<*, *>
    } else {
        (response.data as? FetchAllCoinPricesSubscription.Data)?.fetchAllCoinPrices as? Map<*, *>
    }

    // A null or empty price map writes nothing and sends no notifications.
    if (coinPricesRaw != null && coinPricesRaw.isNotEmpty()) {
        // Extract coin symbols from SpotPortfolio and build a Set for O(1) lookups
        val spotAssetsMap = (SessionDataStore.getNestedByPath("SpotPortfolio.assets") ?: emptyMap<Any?, Any?>()) as? Map<*, *>
            ?: emptyMap<Any?, Any?>()

        val spotSymbolsSet = spotAssetsMap.keys.toSet()

        // Extract boost coin symbols with a MARKET order type from BoostPortfolio and build a Set for O(1) lookups
        val boostAssetsMap = (SessionDataStore.getNestedByPath("BoostPortfolio.assets") ?: emptyMap<Any?, Any?>()) as? Map<*, *>
            ?: emptyMap<Any?, Any?>()

        // Keeps only symbols whose order_type is exactly "MARKET". Entries whose value is not a
        // map are dropped.
        val boostCoinSymbolsSet = boostAssetsMap
            .mapNotNull { (boostSymbol, assetMap) ->
                (assetMap as? Map<*, *>)?.let { m ->
                    val orderType = m["order_type"] as? String
                    if (orderType == "MARKET") {
                        boostSymbol as String?
                    } else null
                }
            }
            .toSet()

        // Update coin data in AllCoinObj
        coinPricesRaw.forEach { (key, value) ->
            val coinSymbol = key.toString().lowercase()
            // The spot and boost membership checks below use this lowercased symbol, not the
            // original key.
            val path = "AllCoinObj.$coinSymbol"

            if (value is Map<*, *>) {
                val coinSymbolData = (SessionDataStore.getNestedByPath(path) ?: emptyMap<Any?, Any?>()) as? Map<*, *>
                    ?: emptyMap<Any?, Any?>()
                // Incoming fields override stored ones with the same key, and other stored fields
                // survive. Example: {price:1, vol:5} + {price:2} gives {price:2, vol:5}.
                val updatedData = coinSymbolData + value // Merge into a new map
                SessionDataStore.updateNestedByPath(path, updatedData) // Write back the entire updated map
            }

            if (coinSymbol in spotSymbolsSet) {
                // trySend never suspends. If the channel cannot accept the symbol, this
                // notification is lost.
                spotUpdatesChannel.trySend(coinSymbol)
            }

            // Sends the lowercased symbol it matched, the asset's key, along with the raw value.
            if (coinSymbol in boostCoinSymbolsSet) {
                updatesChannel.trySend(coinSymbol to value)
            }
        }
    }
}
