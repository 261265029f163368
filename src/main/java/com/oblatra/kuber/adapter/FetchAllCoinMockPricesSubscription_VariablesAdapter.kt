package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinMockPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchAllCoinMockPricesSubscription_VariablesAdapter :
    Adapter<FetchAllCoinMockPricesSubscription> {
  /**
   * Always throws IllegalStateException, so this adapter can only write variables, never read
   * them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchAllCoinMockPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchAllCoinMockPricesSubscription,
  ) {
    // The key has to be written before the value it names.
    writer.v0("params")
    Adapters.g.toJson(writer, customScalarAdapters, value.params)
  }
}
