/*
 * Handles the fetchFuturesContractsPrices subscription payload: fromJson collects the single known
 * field into Data and toJson emits it again, both through NullableAnyAdapter, so the prices stay
 * an untyped Kotlin value.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchFuturesContractsPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchFuturesContractsPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchFuturesContractsPricesSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("fetchFuturesContractsPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchFuturesContractsPricesSubscription.Data {
      var fetchFuturesContractsPrices: Any? = null

      // selectName returns 0 only for fetchFuturesContractsPrices, and any other result breaks
      // out, so the loop ends as soon as no further match comes back.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fetchFuturesContractsPrices = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return FetchFuturesContractsPricesSubscription.Data(
        fetchFuturesContractsPrices = fetchFuturesContractsPrices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchFuturesContractsPricesSubscription.Data,
    ) {
      // The caller opens and closes the enclosing object; this writes only the key and its value.
      writer.name("fetchFuturesContractsPrices")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fetchFuturesContractsPrices)
    }
  }
}
