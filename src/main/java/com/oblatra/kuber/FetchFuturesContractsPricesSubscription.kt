/*
 * Declares a GraphQL subscription named FetchFuturesContractsPrices with one JSON-typed params
 * argument and one untyped result field. Apollo identifies the operation through id, document and
 * name. It writes params with serializeVariables, decodes each pushed event into Data with the
 * adapter from adapter(), and takes the expected response shape from rootField's selections.
 */
package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchFuturesContractsPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchFuturesContractsPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchFuturesContractsPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonWriter

data class FetchFuturesContractsPricesSubscription(
  val params: Any
) : com.apollographql.apollo3.api.Subscription<FetchFuturesContractsPricesSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // params is declared Any, so its encoding as the JSON scalar rests on this variables adapter
    // and the supplied custom scalar adapters.
    FetchFuturesContractsPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * fetchFuturesContractsPrices is Any?, so an event whose field is null still decodes into Data.
   */
  override fun adapter(): Adapter<Data> =
      FetchFuturesContractsPricesSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    Subscription.type
  )
  .selections(FetchFuturesContractsPricesSubscriptionSelections.__root)
  .build()

  data class Data(
    val fetchFuturesContractsPrices: Any?
  ) : com.apollographql.apollo3.api.Subscription.Data

  companion object {
    const val OPERATION_ID: String =
        "497203e8fd2ff065bb8b5298a8a37a1eea88fadf7c6412abf5c2fcbda7eced55"

    const val OPERATION_NAME: String = "FetchFuturesContractsPrices"

    /**
     * The \$ escapes keep $params literal in the query text; without them Kotlin would treat it as
     * a string template.
     */
    val OPERATION_DOCUMENT: String =
        "subscription FetchFuturesContractsPrices(\$params: JSON!) { fetchFuturesContractsPrices(params: \$params) }"
  }
}
