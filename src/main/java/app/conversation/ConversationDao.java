/*
 * Declares conversation reads and writes as Kotlin suspend functions seen from Java: each takes a
 * trailing Continuation and returns Object, which holds either the result or the coroutine
 * suspension marker. Five writes each take their own update object. updateLastRead takes a
 * conversation id and a long modified value, and getConversation fetches by id.
 */
package app.conversation;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import update.ConversationUpdate;
import update.ConversationMemberUpdate;
import update.ConversationDelete;
import update.ConversationRename;
import update.ConversationSettingsUpdate;

import w30.h_2;

public abstract class ConversationDao extends RetryPolicy {
  public abstract Object updateConversation(final ConversationUpdate update,
      final Continuation $completion);

  public abstract Object updateMember(final ConversationMemberUpdate update,
      final Continuation $completion);

  public abstract Object deleteConversation(final ConversationDelete update,
      final Continuation $completion);

  public abstract Object renameConversation(final ConversationRename update,
      final Continuation $completion);

  public abstract Object updateSettings(final ConversationSettingsUpdate update,
      final Continuation $completion);

  public abstract Object updateLastRead(final UUID id, final long modified,
      final Continuation $completion);

  public abstract Object getConversation(final UUID conversationId,
      final Continuation $completion);

  /**
   * The only method without a Continuation, so it returns its h_2 value directly instead of
   * suspending.
   */
  public abstract h_2 observeConversation(final UUID conversationId);
}
