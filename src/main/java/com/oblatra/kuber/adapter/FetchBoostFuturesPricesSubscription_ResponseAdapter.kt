/*
 * Maps the fetchBoostFuturesPrices subscription payload to and from JSON: the Data adapter loops
 * over field names, stores the one known field as an untyped value, and writes it back under the
 * same name.
 */
package com.oblatra.kuber.adapter

import com.oblatra.kuber.FetchBoostFuturesPricesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FetchBoostFuturesPricesSubscription_ResponseAdapter {
  public object Data : Adapter<FetchBoostFuturesPricesSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("fetchBoostFuturesPrices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchBoostFuturesPricesSubscription.Data {
      // A response without this field produces Data holding null rather than failing.
      var fetchBoostFuturesPrices: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter reads the whole value, such as an object into a map or an array
          // into a list, so nested price data isn't checked here.
          0 -> fetchBoostFuturesPrices = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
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
      writer.name("fetchBoostFuturesPrices")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fetchBoostFuturesPrices)
    }
  }
}
