/*
 * Converts the fetchAllCoinPrices subscription payload between JSON and its Data class, and keeps
 * the single field as an untyped value via NullableAnyAdapter, so any JSON shape or null is
 * accepted.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchAllCoinPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchAllCoinPricesSubscription.Data> {
    /**
     * A name's position in this list is the number selectName returns, so index 0 maps to the only
     * branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fetchAllCoinPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchAllCoinPricesSubscription.Data {
      var fetchAllCoinPrices: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fetchAllCoinPrices = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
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
      // Only the key and its value are written; like fromJson, this never opens or closes the
      // enclosing object.
      writer.name("fetchAllCoinPrices")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fetchAllCoinPrices)
    }
  }
}
