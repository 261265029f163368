/*
 * Abstract unknown-entry DAO base, adding nothing to ConversationDaoBase.
 */
package app.conversation;

public abstract class UnknownEntryDaoBase extends ConversationDaoBase {
}
