/*
 * Abstract routing-result DAO base, adding nothing to ConversationDaoBase.
 */
package app.conversation;

public abstract class RoutingResultDaoBase extends ConversationDaoBase {
}
