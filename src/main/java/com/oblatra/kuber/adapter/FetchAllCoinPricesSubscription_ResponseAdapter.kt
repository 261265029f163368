package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinPricesSubscription
import tb.Adapter
import tb.Adapters
import tb.CustomScalarAdapters
import xb.JsonReader
import xb.JsonWriter

public object FetchAllCoinPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchAllCoinPricesSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("fetchAllCoinPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchAllCoinPricesSubscription.Data {
      // Null if the field is absent. Data is still constructed with it.
      var fetchAllCoinPrices: Any? = null

      while (true) {
        // The loop ends at the first result other than 0, including any name outside
        // RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fetchAllCoinPrices = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchAllCoinPricesSubscription.Data(
        fetchAllCoinPrices = fetchAllCoinPrices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchAllCoinPricesSubscription.Data,
    ) {
      writer.v0("fetchAllCoinPrices")
      Adapters.m.toJson(writer, customScalarAdapters, value.fetchAllCoinPrices)
    }
  }
}
