package com.oblatra.kuber.type

import tb.p_2

class GraphQLBoolean {
  companion object {
    /**
     * The schema name "Boolean" is paired with the Kotlin class name kotlin.Boolean.
     */
    val type: p_2 = p_2("Boolean", "kotlin.Boolean")
  }
}
