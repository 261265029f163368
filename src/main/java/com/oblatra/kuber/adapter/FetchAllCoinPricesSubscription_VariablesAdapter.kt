package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchAllCoinPricesSubscription_VariablesAdapter :
    Adapter<FetchAllCoinPricesSubscription> {
  /**
   * Every call throws IllegalStateException, so this adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchAllCoinPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchAllCoinPricesSubscription,
  ) {
    // The "params" key goes first, then the params value under it.
    writer.v0("params")
    Adapters.g.toJson(writer, customScalarAdapters, value.params)
  }
}
