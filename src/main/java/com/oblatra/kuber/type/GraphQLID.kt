package com.oblatra.kuber.type

import tb.p_2

class GraphQLID {
  companion object {
    /**
     * IDs are paired with kotlin.String, so they are carried as text, never as numbers.
     */
    val type: p_2 = p_2("ID", "kotlin.String")
  }
}
