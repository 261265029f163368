/*
 * Re-exports the conversation source and context types under the client package.
 */
package app.client

typealias ConversationSource = conversation.ConversationSource

typealias ConversationContext = conversation.ConversationContext
