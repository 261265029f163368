package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchFuturesContractsPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchFuturesContractsPricesSubscription_VariablesAdapter :
    Adapter<FetchFuturesContractsPricesSubscription> {
  /**
   * Calling this always throws IllegalStateException, so only the writing direction works here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFuturesContractsPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchFuturesContractsPricesSubscription,
  ) {
    // The "params" key is written first, then the params value that belongs to it.
    writer.v0("params")
    Adapters.g.toJson(writer, customScalarAdapters, value.params)
  }
}
