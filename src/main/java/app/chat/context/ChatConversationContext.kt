/*
 * Gives the chat package its own name for the conversation context type.
 */
package app.chat.context

typealias ChatConversationContext = conversation.ConversationContext
