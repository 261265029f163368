package com.oblatra.kuber.type

import tb.y_2

class Subscription {
  companion object {
    /**
     * Built from the schema name "Subscription" alone, with nothing configured between the two
     * calls.
     */
    val type: y_2 = y_2.a_2("Subscription").a()
  }
}
