/*
 * Declares the GraphQL Float scalar, mapped to kotlin.Float, for Apollo.
 */
package com.oblatra.kuber.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
