/*
 * Writes the variables of the fetchAllCoinMockPrices subscription as one "params" entry, using
 * AnyAdapter for whatever value it holds; variables can't be read back.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinMockPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchAllCoinMockPricesSubscription_VariablesAdapter :
    Adapter<FetchAllCoinMockPricesSubscription> {
  /**
   * Every call throws IllegalStateException from error(), so variables are only written here and
   * never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchAllCoinMockPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchAllCoinMockPricesSubscription,
  ) {
    writer.name("params")
    AnyAdapter.toJson(writer, customScalarAdapters, value.params)
  }
}
