/*
 * Delegates to Locale.getDefault, so every call reflects the current default.
 */
package locale

import java.util.Locale

/** The locale that dates are read and written in. */
object LocaleProvider {
    fun currentLocale(): Locale = Locale.getDefault()
}
