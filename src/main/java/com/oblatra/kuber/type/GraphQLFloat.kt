package com.oblatra.kuber.type

import tb.p_2

class GraphQLFloat {
  companion object {
    /**
     * The schema name "Float" is paired with the Kotlin class name kotlin.Float.
     */
    val type: p_2 = p_2("Float", "kotlin.Float")
  }
}
