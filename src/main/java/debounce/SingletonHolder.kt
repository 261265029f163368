/*
 * Caches one instance tied to the last argument. getInstance is synchronized, so the check, the
 * creation and the update of instance and argument happen as one step.
 */
package debounce

/**
 * Holds one instance of [T] made by [creator] from an argument, made again when [shouldRecreate]
 * answers true for the previous argument and the new one (by default, when they differ).
 */
open class SingletonHolder<T, A>(
    private val creator: (A) -> T,
    @Volatile private var instance: T? = null,
    private val shouldRecreate: ((A?, A) -> Boolean)? = null,
) {
    private var argument: A? = null

    @Synchronized
    fun getInstance(arg: A): T {
        val current = instance
        // Under the default rule a constructor-supplied instance is kept only if the first arg
        // equals null, because argument starts out null.
        val recreate = shouldRecreate?.invoke(argument, arg) ?: (argument != arg)
        if (current != null && !recreate) return current
        // Both fields are stored only after creator returns, so a throwing creator leaves the
        // previous pair in place.
        return creator(arg).also { instance = it; argument = arg }
    }

    fun get(arg: A): T = getInstance(arg)
}
