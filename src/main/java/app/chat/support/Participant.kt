/*
 * Exposes a participant's role string as a ParticipantRole through parseRole.
 */
package app.chat.support

import com.salesforce.android.smi.network.data.domain.participant.Participant

val Participant.participantRole: ParticipantRole
    get() = ParticipantRole.parseRole(role)
