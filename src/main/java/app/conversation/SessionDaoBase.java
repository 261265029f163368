/*
 * Declares three abstract loading methods on top of RetryPolicy, each returning Object and taking
 * a Continuation as its last parameter.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import filter.ConversationFilter;

public abstract class SessionDaoBase extends RetryPolicy {
    public abstract Object loadAll(Continuation continuation);
    public abstract Object loadByName(String name, Continuation continuation);
    public abstract Object loadByFilter(ConversationFilter filter, Continuation continuation);

}
