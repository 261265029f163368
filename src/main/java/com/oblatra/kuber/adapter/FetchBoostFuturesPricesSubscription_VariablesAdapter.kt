package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchBoostFuturesPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchBoostFuturesPricesSubscription_VariablesAdapter :
    Adapter<FetchBoostFuturesPricesSubscription> {
  /**
   * Reading always fails with IllegalStateException, so this adapter can only write variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchBoostFuturesPricesSubscription = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchBoostFuturesPricesSubscription,
  ) {
    // The key must be written before the value it labels.
    writer.v0("params")
    Adapters.g.toJson(writer, customScalarAdapters, value.params)
  }
}
