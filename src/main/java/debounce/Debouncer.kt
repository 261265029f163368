package debounce

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A class for handling debounced operations.
 *
 * @property leadingDelay The delay applied before the destination is called, if any.
 * @property trailingDelay The delay applied after the destination returns, if any.
 * @property selector A function mapping the input to the value passed to the destination.
 * @property destination The function called with each value that passes, whose result is answered.
 */
abstract class Debouncer<T> private constructor(
    private val leadingDelay: Long? = null,
    private val trailingDelay: Long? = null,
    private val selector: ((T) -> T)? = null,
    private val destination: suspend (T) -> Result<*>,
) {

    protected var job: Job? = null

    private var mappedValue: T? = null

    /**
     * Dispatches a value for debouncing and processing.
     *
     * @param value The input value to be debounced and processed.
     * @return The result of processing the input value after debouncing is applied.
     *
     * This function selects a value using the provided selector, launches an operation
     * that processes the selected value after the delay specified in 'leadingDelay',
     * waits for the delay specified in 'trailingDelay', and returns the result of the processing.
     * If a previous job is still active, [Result.Empty] is returned instead.
     */
    open suspend fun dispatch(value: T): Result<*> = dispatchSuspendIfIdle(value) {
        coroutineScope {
            // The job is stored before awaiting, so cancel() or a concurrent call sees it while it
            // runs. Inside coroutineScope, cancelling the caller also cancels the async.
            async { runDelayed(value) }.apply { job = this }.await()
        }
    }

    /**
     * Emits a value for debouncing and processing within the given coroutine scope.
     *
     * @param scope The coroutine scope in which the debounced operation will be launched.
     * @param value The input value to be debounced and processed.
     *
     * This function selects a value using the provided selector, launches a debounced operation
     * to process the selected value after the delay specified in 'leadingDelay',
     * using the given coroutine scope.
     */
    open fun emit(scope: CoroutineScope, value: T) =
        dispatchIfIdle(value) {
            job = scope.launch { runDelayed(value) }
        }

    /**
     * Cancels the ongoing debounced job, if any.
     *
     * This function is synchronized to ensure thread-safe access to the job.
     */
    @Synchronized
    fun cancel() {
        job?.cancel()
        // Clearing to null lets the next call pass the idle check.
        job = null
    }

    private fun dispatchIfIdle(value: T, function: (T) -> Unit) {
        // This is written even when the call is then skipped. runDelayed reads it only after the
        // leading delay, so a later call made during that delay changes the value an earlier run
        // sends.
        mappedValue = selector?.invoke(value)
        // A call runs when no job is running: none was tracked, or the tracked one has completed or
        // been cancelled. While a job runs, including its trailing delay, calls skip their work.
        if (job?.isActive != true)
            function(value)
    }

    private suspend fun dispatchSuspendIfIdle(
        value: T,
        function: suspend (T) -> Result<*>
    ): Result<*> {
        mappedValue = selector?.invoke(value)
        return if (job?.isActive != true) function(value)
        else Result.Empty
    }

    /** Dispatches [value], as [dispatch] does. */
    suspend operator fun invoke(value: T): Result<*> = dispatch(value)

    /**
     * apply returns the destination's result unchanged. The trailing delay only holds back
     * completion, so the job stays active for that long.
     */
    private suspend fun runDelayed(value: T): Result<*> = run {
        // Delays are in milliseconds, as taken by kotlinx delay().
        leadingDelay?.let { delay(it) }
        // Falls back to the caller's value when there is no selector, or when the selector yields
        // null.
        destination(mappedValue ?: value)
    }.apply {
        trailingDelay?.let { delay(it) }
    }

    companion object DebouncerFactory {

        /**
         * @param delay the amount of time to wait before calling the destination.
         * @param destinationFunction the function to call after the delay.
         * @return a [LeadingDebouncer] that cancels any pending call and calls the destination
         * after a delay.
         */
        fun <T> leading(
            delay: Long,
            destinationFunction: suspend (result: T) -> Result<*>,
        ): Debouncer<T> = LeadingDebouncer(
            delay = delay, destinationFunction = destinationFunction
        )

        /**
         * @param waitMs the amount of time to wait after the action returns.
         * @param action the function to call.
         * @return a debouncer that calls the action immediately and then waits for the delay.
         */
        fun <T> trailing(
            waitMs: Long,
            action: suspend (result: T) -> Result<*>,
        ): Debouncer<T> = TrailingDebouncer(
            delay = waitMs,
            destinationFunction = action
        )

        /**
         * @param delay the amount of time to wait before calling the destination.
         * @param destinationFunction the function to call after the delay.
         * @return a [LatestDebouncer] that waits for the delay and then calls the destination
         * with the most recent value.
         */
        fun <T> latest(
            delay: Long = 1000,
            destinationFunction: suspend (result: T) -> Result<*>,
        ): Debouncer<T> = LatestDebouncer(
            delay = delay, destinationFunction = destinationFunction
        )
    }

    protected class LeadingDebouncer<T>(
        delay: Long,
        destinationFunction: suspend (result: T) -> Result<*>
    ) : Debouncer<T>(
        leadingDelay = delay,
        destination = destinationFunction
    ) {

        override suspend fun dispatch(value: T): Result<*> = this.apply {
            job?.cancel()
        }.run {
            super.dispatch(value)
        }

        override fun emit(scope: CoroutineScope, value: T) = this.apply {
            job?.cancel()
        }.run {
            super.emit(scope, value)
        }
    }

    /**
     * The destination runs at once, and the job stays active for the delay after it returns.
     */
    protected class TrailingDebouncer<T>(
        delay: Long,
        destinationFunction: suspend (result: T) -> Result<*>
    ) : Debouncer<T>(
        trailingDelay = delay,
        destination = destinationFunction
    )

    /**
     * The identity selector makes mappedValue hold the newest value. With delay 1000, dispatching
     * "a" at 0 and "b" at 500 sends "b" once, at 1000.
     */
    protected class LatestDebouncer<T>(
        delay: Long,
        destinationFunction: suspend (result: T) -> Result<*>
    ) : Debouncer<T>(
        leadingDelay = delay,
        selector = { it },
        destination = destinationFunction
    ) {

        private var current: T? = null

        override suspend fun dispatch(value: T): Result<*> = super.dispatch(
            value.also { current = it }
        )

        override fun emit(scope: CoroutineScope, value: T) = super.emit(
            scope,
            value.also { current = it }
        )
    }
}

/**
 * A debouncer that waits [ms] after each value and passes on only the latest one to [flowDispatcher],
 * as the [Debouncer.DebouncerFactory.leading] one does.
 */
fun <T> Debouncer(ms: Long, flowDispatcher: suspend (T) -> Result<*>): Debouncer<T> =
    Debouncer.leading(delay = ms, destinationFunction = flowDispatcher)
