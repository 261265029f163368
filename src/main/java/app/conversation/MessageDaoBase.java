/*
 * Declares an abstract RetryPolicy subtype that adds no members of its own.
 */
package app.conversation;

public abstract class MessageDaoBase extends RetryPolicy {
}
