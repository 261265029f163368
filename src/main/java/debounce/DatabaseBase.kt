/*
 * A single static helper, callable from Java without INSTANCE, that turns text into a UUID.
 */
package debounce

import java.util.UUID

object DatabaseBase {
    /** The UUID that the text spells, or null for null or anything that is not a UUID. */
    @JvmStatic
    fun uuidFromString(value: String?): UUID? =
        value?.let { runCatching { UUID.fromString(it) }.getOrNull() }
}
