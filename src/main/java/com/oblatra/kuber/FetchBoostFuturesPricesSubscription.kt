package com.oblatra.kuber

import com.oblatra.kuber.adapter.FetchBoostFuturesPricesSubscription_ResponseAdapter
import com.oblatra.kuber.adapter.FetchBoostFuturesPricesSubscription_VariablesAdapter
import com.oblatra.kuber.selections.FetchBoostFuturesPricesSubscriptionSelections
import com.oblatra.kuber.type.Subscription

import tb.b_2
import tb.c
import tb.c0_2
import tb.j_2
import tb.o_2
import tb.z_2

import xb.g_2

/**
 * Wraps the FetchBoostFuturesPrices subscription. params is non-null because the document declares
 * $params as JSON!.
 */
data class FetchBoostFuturesPricesSubscription(
  val params: Any
) : c0_2<FetchBoostFuturesPricesSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
    FetchBoostFuturesPricesSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> =
      FetchBoostFuturesPricesSubscription_ResponseAdapter.Data.c()

  fun rootField(): j_2 = j_2.a_2(
    "data",
    Subscription.type
  )
  .c(FetchBoostFuturesPricesSubscriptionSelections.__root)
  .b()

  /**
   * The payload stays untyped and nullable because the field has no selection set in the document.
   */
  data class Data(
    val fetchBoostFuturesPrices: Any?
  ) : z_2.a_2

  companion object {
    const val OPERATION_ID: String =
        "2211eb06ecb8b18e57dc2582516087180b63f8bf2590facfd1133482dc8c8d59"

    /**
     * Must stay equal to the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "FetchBoostFuturesPrices"

    val OPERATION_DOCUMENT: String = "subscription FetchBoostFuturesPrices(\$params: JSON!) { fetchBoostFuturesPrices(params: \$params) }"
  }
}
