/*
 * Declares a GraphQL subscription named FetchBoostFuturesPrices that takes a single JSON-typed
 * params argument and returns one untyped field. Apollo reads the operation's identity from id,
 * document and name. It writes params through serializeVariables, decodes each event with
 * adapter() into Data, and uses rootField's selections to describe the response shape.
 */
package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchBoostFuturesPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchBoostFuturesPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchBoostFuturesPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonWriter

data class FetchBoostFuturesPricesSubscription(
  val params: Any
) : com.apollographql.apollo3.api.Subscription<FetchBoostFuturesPricesSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // params is declared Any, so how it is written as the JSON scalar depends on this adapter and
    // the custom scalar adapters passed in.
    FetchBoostFuturesPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data's single field is typed Any?, so a null fetchBoostFuturesPrices in an event is accepted.
   */
  override fun adapter(): Adapter<Data> =
      FetchBoostFuturesPricesSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    Subscription.type
  )
  .selections(FetchBoostFuturesPricesSubscriptionSelections.__root)
  .build()

  data class Data(
    val fetchBoostFuturesPrices: Any?
  ) : com.apollographql.apollo3.api.Subscription.Data

  companion object {
    const val OPERATION_ID: String =
        "2211eb06ecb8b18e57dc2582516087180b63f8bf2590facfd1133482dc8c8d59"

    const val OPERATION_NAME: String = "FetchBoostFuturesPrices"

    /**
     * The escaped \$ keeps $params literal in the query text instead of being read as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String = "subscription FetchBoostFuturesPrices(\$params: JSON!) { fetchBoostFuturesPrices(params: \$params) }"
  }
}
