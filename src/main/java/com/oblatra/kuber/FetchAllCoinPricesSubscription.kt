package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchAllCoinPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchAllCoinPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchAllCoinPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription
import tb.b_2
import tb.c0_2
import tb.d_2
import tb.j_2
import tb.o_2
import tb.z_2
import xb.g_2

/**
 * params fills the required JSON! variable, so the variables adapter must be able to write it.
 */
data class FetchAllCoinPricesSubscription(
    val params: Any,
) : c0_2<FetchAllCoinPricesSubscription.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
        FetchAllCoinPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): b_2<Data> = d_2.c(
        FetchAllCoinPricesSubscription_ResponseAdapter.Data
    )

    fun rootField(): j_2 = j_2.a_2(
        "data",
        Subscription.type
    ).c(FetchAllCoinPricesSubscriptionSelections.__root)
    .b()

    /**
     * The payload is untyped and nullable, so callers must check its shape themselves.
     */
    data class Data(
        val fetchAllCoinPrices: Any?
    ) : z_2.a_2

    companion object {
        const val OPERATION_ID: String =
            "2e4301d33419f3f4632ce69cc25ab7776702a50d4f71d4c1a78e8d51c43b8d2e"

        /**
         * ${'$'} writes a literal dollar sign so $params reaches the server as a GraphQL variable.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription FetchAllCoinPrices(${'$'}params: JSON!) { fetchAllCoinPrices(params: ${'$'}params) }"

        const val OPERATION_NAME: String = "FetchAllCoinPrices"
    }
}
