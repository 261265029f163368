/*
 * Supplies an OkHttp interceptor that retries a call after a blocking pause that grows each time.
 */
package app.interceptors

import java.io.IOException
import okhttp3.Interceptor

/**
 * Retries a request that fails to connect or that the server answers with a 5xx status, up to
 * [MAX_RETRIES] times, waiting a little longer before each retry; the last try's outcome stands.
 */
object HttpRetryConfig {
    const val MAX_RETRIES = 2
    private const val BACKOFF_MILLIS = 200L

    /**
     * With MAX_RETRIES 2 the loop tries twice, sleeping 200 then 400 ms, and the call after the
     * loop is the third try, whose response or IOException reaches the caller.
     */
    fun create(): Interceptor = Interceptor { chain ->
        for (attempt in 1..MAX_RETRIES) {
            try {
                val response = chain.proceed(chain.request())
                if (response.code < 500) return@Interceptor response
                response.close()
            } catch (e: IOException) {
                // tried again below
            }
            Thread.sleep(BACKOFF_MILLIS * attempt)
        }
        chain.proceed(chain.request())
    }
}
