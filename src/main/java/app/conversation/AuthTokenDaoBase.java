/*
 * Declares the two abstract operations AuthTokenDao implements, each delivering its result through
 * a Kotlin Continuation.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import auth.AuthStateUpdate;
import token.AuthTokenRecord;

public abstract class AuthTokenDaoBase extends RetryPolicy {
    public abstract Object updateAuthState(final AuthStateUpdate authStateUpdate, Continuation<? super Integer> continuation);
    public abstract Object findByAuthenticated(boolean isAuthed, Continuation<? super AuthTokenRecord> continuation);
}
