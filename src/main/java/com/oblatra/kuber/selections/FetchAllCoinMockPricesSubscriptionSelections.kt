package com.oblatra.kuber.selections

import com.oblatra.kuber.type.JSON
import tb.i_2
import tb.j_2
import tb.l_2
import tb.n_2

object FetchAllCoinMockPricesSubscriptionSelections {
  /**
   * One JSON-typed field; its params argument is bound to the params variable.
   */
  val __root: List<l_2> = listOf(j_2.a_2("fetchAllCoinMockPrices",
      JSON.type).a(listOf(i_2.a_2("params", n_2("params")).a())).b())
}
