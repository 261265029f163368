package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchAllCoinMockPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchAllCoinMockPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchAllCoinMockPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription
import tb.b_2
import tb.c0_2
import tb.d_2
import tb.j_2
import tb.o_2
import tb.z_2
import xb.g_2

/**
 * params becomes the required JSON! variable, so the variables adapter must be able to serialise
 * it.
 */
data class FetchAllCoinMockPricesSubscription(
    val params: Any,
) : c0_2<FetchAllCoinMockPricesSubscription.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
        FetchAllCoinMockPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): b_2<Data> = d_2.c(
        FetchAllCoinMockPricesSubscription_ResponseAdapter.Data
    )

    fun rootField(): j_2 = j_2.a_2(
        "data",
        Subscription.type
    ).c(FetchAllCoinMockPricesSubscriptionSelections.__root)
    .b()

    /**
     * The result is untyped JSON and may be null.
     */
    data class Data(
        val fetchAllCoinMockPrices: Any?
    ) : z_2.a_2

    companion object {
        const val OPERATION_ID: String =
            "b8e552b0a01d06a643832acb9403789fa0537a021fb34c5fe2f1a45c6be1289a"

        /**
         * ${'$'} gives a literal dollar sign, so $params stays a GraphQL variable instead of
         * Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription FetchAllCoinMockPrices(${'$'}params: JSON!) { fetchAllCoinMockPrices(params: ${'$'}params) }"

        const val OPERATION_NAME: String = "FetchAllCoinMockPrices"
    }
}
