/*
 * Writes the variables of the fetchBoostFuturesPrices subscription as the single entry "params",
 * hands its value to AnyAdapter, and refuses to read variables from JSON.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchBoostFuturesPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchBoostFuturesPricesSubscription_VariablesAdapter :
    Adapter<FetchBoostFuturesPricesSubscription> {
  /**
   * Every call throws IllegalStateException from error(), so this adapter works in one direction
   * only, from object to JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchBoostFuturesPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchBoostFuturesPricesSubscription,
  ) {
    writer.name("params")
    AnyAdapter.toJson(writer, customScalarAdapters, value.params)
  }
}
