/*
 * Lists participant roles and parses them by exact, case-sensitive name, so a null or unmatched
 * name becomes System.
 */
package app.chat.support

enum class ParticipantRole {
    Agent,
    Chatbot,
    EndUser,
    System;

    companion object {
        fun parseRole(role: String?): ParticipantRole =
            role?.let {
                try {
                    ParticipantRole.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: System
    }
}
