package app.chat.support

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal fun String.Companion.emptyString(): String = ""

internal fun String.getInitials(): String {
    val names = trim().split(" ")
    val firstName = if (names.isNotEmpty()) { names.first().take(1).uppercase() } else ""
    val lastName = if (names.size > 1) { names.last().first().toString().uppercase() } else ""
    return "${firstName}$lastName"
}

/**
 * Pads the call so it takes at least the given time. A 500 ms minimum with 200 ms of work waits
 * another 300 ms.
 */
internal suspend fun <T> delayAtLeast(duration: Long, coroutine: suspend () -> T): T {
    val start = Date().time
    val result = coroutine()
    val end = Date().time
    delay((duration - (end - start)).coerceIn(0, duration))
    return result
}

/**
 * Starts at the default value and follows the flow while the scope is active.
 */
internal fun <D: Any?> Flow<D>.collectToStateFlow(scope: CoroutineScope, default: D): MutableStateFlow<D> =
    MutableStateFlow<D>(default).also { scope.launch { collect(it) } }
