package com.oblatra.kuber.type

import tb.p_2

class JSON {
  companion object {
    /**
     * JSON is paired with kotlin.Any because a value may be any JSON shape.
     */
    val type: p_2 = p_2("JSON", "kotlin.Any")
  }
}
