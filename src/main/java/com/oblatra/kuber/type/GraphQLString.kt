package com.oblatra.kuber.type

import tb.p_2

class GraphQLString {
  companion object {
    /**
     * The schema name "String" is paired with the Kotlin class name kotlin.String.
     */
    val type: p_2 = p_2("String", "kotlin.String")
  }
}
