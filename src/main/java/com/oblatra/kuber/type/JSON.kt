/*
 * Declares a JSON custom scalar whose Kotlin type is kotlin.Any.
 */
package com.oblatra.kuber.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
