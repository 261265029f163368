/*
 * Gives API client subclasses shared parts to build Retrofit clients from: an OkHttp builder with
 * 30-second connect and read timeouts, an interceptor adding the Accept header, new Retrofit
 * builders and a Moshi instance.
 */
package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * What the messaging service's API clients share: the HTTP client, the headers every request
 * carries, and JSON.
 */
abstract class BaseApiClient {

    /**
     * Each call makes a new builder, so interceptors one subclass adds never appear on another's
     * client.
     */
    protected fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)

    /** Asks every response for JSON. */
    protected fun interceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }

    /** A new builder on each read, so clients do not share one. */
    protected val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder()

    /** JSON by the classes' properties, after the adapters given. */
    protected fun moshi(vararg adapters: Any): Moshi =
        Moshi.Builder().apply { adapters.forEach { add(it) } }.add(KotlinJsonAdapterFactory()).build()
}
