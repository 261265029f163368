/*
 * Declares the Subscription root object type, built from its name alone.
 */
package com.oblatra.kuber.type

import com.apollographql.apollo3.api.ObjectType

class Subscription {
  companion object {
    val type: ObjectType = ObjectType.Builder("Subscription").build()
  }
}
