package app.interceptors

import java.io.IOException
import okhttp3.Interceptor

/**
 * Retries a request that fails to connect or that the server answers with a 5xx status, up to
 * [MAX_RETRIES] times, waiting a little longer before each retry.
 */
object HttpRetryConfig {
    const val MAX_RETRIES = 2
    private const val BACKOFF_MILLIS = 200L

    fun create(): Interceptor = Interceptor { chain ->
        var attempt = 0
        while (true) {
            val response = try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt == MAX_RETRIES) throw e
                null
            }
            if (response != null && (response.code < 500 || attempt == MAX_RETRIES)) return@Interceptor response
            response?.close()
            attempt++
            Thread.sleep(BACKOFF_MILLIS * attempt)
        }
        @Suppress("UNREACHABLE_CODE")
        error("unreachable")
    }
}
