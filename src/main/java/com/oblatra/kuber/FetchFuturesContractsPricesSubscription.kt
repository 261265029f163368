package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchFuturesContractsPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchFuturesContractsPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchFuturesContractsPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription

import tb.b_2
import tb.c
import tb.c0_2
import tb.j_2
import tb.o_2
import tb.z_2

import xb.g_2

/**
 * Same shape as the boost subscription: one required JSON argument, params, passed straight
 * through as the field argument.
 */
data class FetchFuturesContractsPricesSubscription(
  val params: Any
) : c0_2<FetchFuturesContractsPricesSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes params as the $params variable. The document declares it non-null, so it can never be
   * omitted.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
    FetchFuturesContractsPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): b_2<Data> =
      FetchFuturesContractsPricesSubscription_ResponseAdapter.Data.c()

  fun rootField(): j_2 = j_2.a_2(
    "data",
    Subscription.type
  )
  .c(FetchFuturesContractsPricesSubscriptionSelections.__root)
  .b()

  data class Data(
    val fetchFuturesContractsPrices: Any?
  ) : z_2.a_2

  companion object {
    const val OPERATION_ID: String =
        "497203e8fd2ff065bb8b5298a8a37a1eea88fadf7c6412abf5c2fcbda7eced55"

    /**
     * Must stay equal to the name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "FetchFuturesContractsPrices"

    val OPERATION_DOCUMENT: String =
        "subscription FetchFuturesContractsPrices(\$params: JSON!) { fetchFuturesContractsPrices(params: \$params) }"
  }
}
