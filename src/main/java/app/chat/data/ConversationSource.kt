/*
 * Gives the chat data package its own name for the conversation source.
 */
package app.chat.data

typealias ConversationSource = conversation.ConversationSource
