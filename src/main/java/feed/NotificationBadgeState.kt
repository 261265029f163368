package feed

/** Whether the feed shows that a new message came in. */
data class NotificationBadgeState(val visible: Boolean = false)
