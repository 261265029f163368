/*
 * Adds an insert-or-replace operation for ParticipantMenuEntry on top of the generic insert,
 * batch-insert and delete contract.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import menu.ParticipantMenuEntry;

public abstract class ParticipantMenuDao implements GenericDao<ParticipantMenuEntry> {
  public abstract Object insertOrReplace(final ParticipantMenuEntry item,
      final Continuation<? super Long> $completion);
}
