package app.chat.ui

/** What a save-file button does when it is pressed. */
class SaveFileButtonScope(val onClick: () -> Unit)
