/*
 * Binds RetryPolicy to Participant2 without adding any members of its own.
 */
package app.conversation;

import entity.Participant2;

public abstract class ParticipantDaoBase extends RetryPolicy<Participant2> {
}
