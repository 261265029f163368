/*
 * Declares only getConversation, with the same suspend-style signature as in ConversationDao.
 */
package app.conversation;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public abstract class ConversationDaoBase extends RetryPolicy {
  public abstract Object getConversation(final UUID conversationId,
      final Continuation $completion);
}
