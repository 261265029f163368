package com.oblatra.kuber.type

import tb.p_2

class GraphQLInt {
  companion object {
    /**
     * The schema name "Int" is paired with the Kotlin class name kotlin.Int.
     */
    val type: p_2 = p_2("Int", "kotlin.Int")
  }
}
