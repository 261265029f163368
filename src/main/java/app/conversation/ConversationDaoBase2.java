/*
 * Declares an abstract Kotlin-suspend-shaped fetch whose continuation completes with a Long.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

public abstract class ConversationDaoBase2 extends ConversationDaoBase {
  public abstract Object fetchPending(Continuation<? super Long> arg0);
}
