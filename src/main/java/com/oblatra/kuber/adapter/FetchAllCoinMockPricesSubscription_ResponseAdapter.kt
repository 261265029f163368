/*
 * Reads and writes the fetchAllCoinMockPrices subscription payload, and keeps its single field as
 * an untyped value through NullableAnyAdapter, so JSON of any shape, or null, passes through.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchAllCoinMockPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchAllCoinMockPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchAllCoinMockPricesSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("fetchAllCoinMockPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchAllCoinMockPricesSubscription.Data {
      // Stays null when the field is absent, and if the name repeats, the last value read wins.
      var fetchAllCoinMockPrices: Any? = null

      while (true) {
        // For {"fetchAllCoinMockPrices": [1, 2]} this returns 0 and the list is read; the next
        // call returns a non-zero result, which ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fetchAllCoinMockPrices = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchAllCoinMockPricesSubscription.Data(
        fetchAllCoinMockPrices = fetchAllCoinMockPrices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchAllCoinMockPricesSubscription.Data,
    ) {
      writer.name("fetchAllCoinMockPrices")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fetchAllCoinMockPrices)
    }
  }
}
