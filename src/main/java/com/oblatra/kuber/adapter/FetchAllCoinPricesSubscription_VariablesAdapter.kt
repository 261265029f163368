/*
 * Writes the variables of the fetchAllCoinPrices subscription as a single "params" entry through
 * AnyAdapter; deserializing them always fails.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchAllCoinPricesSubscription_VariablesAdapter :
    Adapter<FetchAllCoinPricesSubscription> {
  /**
   * error() throws IllegalStateException with this message on every call, so no subscription
   * object is ever built from JSON here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchAllCoinPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchAllCoinPricesSubscription,
  ) {
    writer.name("params")
    AnyAdapter.toJson(writer, customScalarAdapters, value.params)
  }
}
