/*
 * A process-wide holder; call init before reading context, or the lateinit access throws.
 */
package debounce

import android.content.Context

/** Keeps the application context for code that runs outside a screen. */
object ContextInitializer {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
