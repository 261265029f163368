/*
 * Writes the variables of the fetchFuturesContractsPrices subscription as a single "params" entry
 * through AnyAdapter; reading them back always fails.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchFuturesContractsPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchFuturesContractsPricesSubscription_VariablesAdapter :
    Adapter<FetchFuturesContractsPricesSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFuturesContractsPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchFuturesContractsPricesSubscription,
  ) {
    // This key, with the value from value.params, is the only variable written, so any new
    // variable needs its own name and value pair here.
    writer.name("params")
    AnyAdapter.toJson(writer, customScalarAdapters, value.params)
  }
}
