package app.typing

/** What the feed's head shows: someone typing, a new message, or nothing. */
enum class TypingStatus { Typing, Message, None }
