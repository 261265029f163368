/*
 * Abstract routing-work-result DAO base, adding nothing to ConversationDaoBase.
 */
package app.conversation;

public abstract class RoutingWorkResultDaoBase extends ConversationDaoBase {
}
