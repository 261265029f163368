/*
 * Opens the futures contract price subscription on the ticker's apolloClient and passes responses
 * to handleFuturesContracts. It uses either the real user variables or mock empty params.
 */
package com.oblatra.kuber.store

import com.apollographql.apollo3.exception.ApolloException
import com.oblatra.kuber.FetchFuturesContractsPricesSubscription
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample

internal suspend fun RealTimeDataStoreTicker.runFuturesSubscription(
    userID: String,
    useMockData: Boolean
) {
    try {
        val variables = mapOf(
            "userID" to userID,
            "isAllCoins" to true,
            "appVersion" to "7.1.2",
        )
        val mockVariables = mapOf("params" to emptyMap<String, String>())

        val call = if (useMockData) {
            apolloClient.subscription(FetchFuturesContractsPricesSubscription(mockVariables))
        } else {
            apolloClient.subscription(FetchFuturesContractsPricesSubscription(variables))
        }
        // catch logs upstream errors and ends the flow. sample emits at most the newest response
        // per 500 ms. collectLatest cancels a running handler when a newer response arrives.
        call.toFlow()
            .catch { futuresSubscriptionError(it) }
            .sample(500L)
            .collectLatest { response -> handleFuturesContracts(response) }

    } catch (e: ApolloException) {
        println("❌ ApolloException: ${e.message}")
    }
}
