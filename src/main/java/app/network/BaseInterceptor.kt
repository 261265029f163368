/*
 * Base for OkHttp interceptors that choose requests in shouldIntercept and answer them in
 * handleRequest.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that handles only the requests it chooses; the others proceed unchanged.
 */
abstract class BaseInterceptor : Interceptor {
    abstract fun handleRequest(chain: Interceptor.Chain): Response

    abstract fun shouldIntercept(request: Request): Boolean

    /**
     * handleRequest gets the whole chain, so it must proceed or build the response itself.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        if (shouldIntercept(chain.request())) handleRequest(chain) else chain.proceed(chain.request())
}
