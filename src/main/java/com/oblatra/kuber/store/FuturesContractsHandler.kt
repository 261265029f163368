/*
 * Merges each futures contract price update into SessionDataStore under AllCoinObjFuture.<SYMBOL>.
 * For each symbol it reads the stored map, overlays the incoming fields and writes the result
 * back. The payload may sit inside an extra key with the same name, which is unwrapped first.
 * Entries with a blank symbol or a non-map value leave the store unchanged.
 */
package com.oblatra.kuber.store

import com.apollographql.apollo3.api.ApolloResponse
import com.oblatra.kuber.FetchFuturesContractsPricesSubscription

internal suspend fun handleFuturesContracts(response: ApolloResponse<*>) {
    // Cast to the specific data class from your generated Apollo types
    val rawMap = (response.data as? FetchFuturesContractsPricesSubscription.Data)
        ?.fetchFuturesContractsPrices as? Map<String, Any?>

    // Extract actual pricing data from wrapper (if present)
    val futuresData = if (rawMap?.containsKey("fetchFuturesContractsPrices") == true) {
        rawMap["fetchFuturesContractsPrices"] as? Map<String, Any?>
    } else {
        rawMap
    }

    // A null or empty payload returns without touching the store.
    if (futuresData.isNullOrEmpty()) return

    // Merge or replace symbol-level objects
    futuresData.forEach { (symbol, value) ->
        if (symbol.isNotBlank() && value is Map<*, *>) {
            // Uppercasing makes "btc" and "BTC" share one stored entry.
            val symbolPath = "AllCoinObjFuture.${symbol.uppercase()}"
            val futureDataMap =
                SessionDataStore.getNestedByPath(symbolPath) as? Map<String, Any?> ?: emptyMap()
            val updatedMap = futureDataMap.toMutableMap()
            // Incoming fields overwrite fields with the same name, and stored fields the update
            // lacks are kept, so {price:1, vol:5} plus {price:2} gives {price:2, vol:5}.
            updatedMap.putAll(value as Map<String, Any?>)
            SessionDataStore.updateNestedByPath(symbolPath, updatedMap)

        } else {
            "⚠️ Invalid data format for symbol: $symbol"
        }
    }
}
