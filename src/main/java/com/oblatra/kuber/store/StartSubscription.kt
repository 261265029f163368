/*
 * Opens a mock or live price subscription, chosen by useMockData, and hands each response to
 * handleSubscriptionResponse. That handler feeds the spot and boost channels. This runs until the
 * flow ends or the caller is cancelled.
 */
package com.oblatra.kuber.store

import com.apollographql.apollo3.exception.ApolloException
import com.oblatra.kuber.FetchAllCoinMockPricesSubscription
import com.oblatra.kuber.FetchAllCoinPricesSubscription
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun RealTimeDataStoreTicker.startSubscription(
    useMockData: Boolean,
    mockParams: Map<String, Map<String, Any>>,
    params: Map<String, Any>,
    spotUpdatesChannel: SendChannel<String>,
    updatesChannel: SendChannel<Pair<String, Any?>>
) {
  try {
    // Errors inside the stream are printed by catch and end the flow quietly, without reaching the
    // ApolloException handler.
    var flow = if (useMockData) {
      apolloClient.subscription(FetchAllCoinMockPricesSubscription(mockParams))
    } else {
      apolloClient.subscription(
        FetchAllCoinPricesSubscription(params)
      )
    }.toFlow().catch { println("Error: ${it.localizedMessage}") }

    // collectLatest cancels the handling of a response that is still running when a newer one
    // arrives.
    flow.collectLatest { response ->
      handleSubscriptionResponse(
        response,
        useMockData,
        spotUpdatesChannel,
        updatesChannel
      )
    }

  } catch (e: ApolloException) {
    println("ApolloException: ${e.message}")
  }
}
