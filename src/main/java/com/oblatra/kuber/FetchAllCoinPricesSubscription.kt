/*
 * Defines the FetchAllCoinPrices subscription for Apollo Kotlin. The runtime takes its id, text
 * and name from the companion constants and serializes params through the variables adapter. It
 * then parses every received payload into Data via the response adapter, guided by the root
 * field's selections.
 */
package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchAllCoinPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchAllCoinPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchAllCoinPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class FetchAllCoinPricesSubscription(
    val params: Any,
) : com.apollographql.apollo3.api.Subscription<FetchAllCoinPricesSubscription.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FetchAllCoinPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FetchAllCoinPricesSubscription_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema's Subscription, so parsing starts from
     * these selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Subscription.type
    ).selections(FetchAllCoinPricesSubscriptionSelections.__root)
    .build()

    data class Data(
        val fetchAllCoinPrices: Any?
    ) : com.apollographql.apollo3.api.Subscription.Data

    companion object {
        const val OPERATION_ID: String =
            "2e4301d33419f3f4632ce69cc25ab7776702a50d4f71d4c1a78e8d51c43b8d2e"

        /**
         * This is a getter rather than a constant, so the string is rebuilt on each read; ${'$'}
         * emits a literal dollar sign.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription FetchAllCoinPrices(${'$'}params: JSON!) { fetchAllCoinPrices(params: ${'$'}params) }"

        const val OPERATION_NAME: String = "FetchAllCoinPrices"
    }
}
