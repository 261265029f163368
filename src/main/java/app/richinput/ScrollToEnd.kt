/*
 * Jumps a ScrollState, without animation, to its current maximum offset.
 */
package app.richinput

import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.scrollToEnd() {
    val maxScroll = maxValue
    scrollTo(maxScroll)
}
