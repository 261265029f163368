/*
 * Apollo selection set for one subscription root field, fetchBoostFuturesPrices, of the JSON
 * scalar type, whose params argument is bound to the operation variable named params.
 */
package com.oblatra.kuber.selections

import com.oblatra.kuber.type.JSON
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object FetchBoostFuturesPricesSubscriptionSelections {
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("fetchBoostFuturesPrices", JSON.type)
      .arguments(listOf(CompiledArgument.Builder("params", CompiledVariable("params")).build())).build())
}
