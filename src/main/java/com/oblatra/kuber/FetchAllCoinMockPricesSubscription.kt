/*
 * Defines the FetchAllCoinMockPrices GraphQL subscription for the Apollo Kotlin runtime. The
 * runtime reads its id, document and name from the companion constants and writes the single
 * params value through the variables adapter. It then turns each pushed payload into Data using
 * the response adapter and the root selections.
 */
package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchAllCoinMockPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchAllCoinMockPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchAllCoinMockPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class FetchAllCoinMockPricesSubscription(
    val params: Any,
) : com.apollographql.apollo3.api.Subscription<FetchAllCoinMockPricesSubscription.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The adapter writes this instance's params as the operation variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FetchAllCoinMockPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FetchAllCoinMockPricesSubscription_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Subscription.type
    ).selections(FetchAllCoinMockPricesSubscriptionSelections.__root)
    .build()

    /**
     * The field is typed Any?, so callers must inspect or cast the value themselves.
     */
    data class Data(
        val fetchAllCoinMockPrices: Any?
    ) : com.apollographql.apollo3.api.Subscription.Data

    companion object {
        const val OPERATION_ID: String =
            "b8e552b0a01d06a643832acb9403789fa0537a021fb34c5fe2f1a45c6be1289a"

        /**
         * ${'$'} yields a literal dollar sign rather than opening a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription FetchAllCoinMockPrices(${'$'}params: JSON!) { fetchAllCoinMockPrices(params: ${'$'}params) }"

        const val OPERATION_NAME: String = "FetchAllCoinMockPrices"
    }
}
