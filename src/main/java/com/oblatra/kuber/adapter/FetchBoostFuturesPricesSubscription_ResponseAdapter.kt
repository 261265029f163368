package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchBoostFuturesPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchBoostFuturesPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchBoostFuturesPricesSubscription.Data> {
    /**
     * The single entry sits at index 0, which is the only branch the reading loop handles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fetchBoostFuturesPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchBoostFuturesPricesSubscription.Data {
      // Left null if no name matches, and Data accepts that null.
      var fetchBoostFuturesPrices: Any? = null

      while (true) {
        // A result other than 0 stops reading at once.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fetchBoostFuturesPrices = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchBoostFuturesPricesSubscription.Data(
        fetchBoostFuturesPrices = fetchBoostFuturesPrices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchBoostFuturesPricesSubscription.Data,
    ) {
      writer.v0("fetchBoostFuturesPrices")
      Adapters.m.toJson(writer, customScalarAdapters, value.fetchBoostFuturesPrices)
    }
  }
}
