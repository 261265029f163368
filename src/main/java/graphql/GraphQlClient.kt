package graphql

/**
 * The app's GraphQL client: one Apollo client serves HTTP requests and WebSocket subscriptions.
 */
typealias GraphQlClient = com.apollographql.apollo3.ApolloClient
