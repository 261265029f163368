/*
 * Builds one ConfigApi for a given base URL. Its OkHttp client runs the base class's interceptor
 * first and then a retry interceptor, and Retrofit decodes responses with Moshi. Instances come
 * only from create.
 */
package app.config

import app.interceptors.HttpRetryConfig
import java.net.URL
import app.network.BaseApiClient
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ConfigApiClient
private constructor(baseUrl: URL) : BaseApiClient() {

    private val retryInterceptor = HttpRetryConfig.create()

    /**
     * OkHttp client with the base interceptor followed by the retry interceptor.
     */
    private val httpClient: OkHttpClient = clientBuilder()
        .addInterceptor(interceptor())
        .addInterceptor(retryInterceptor)
        .build()

    // This property must stay below httpClient, because properties initialize in declaration order
    // and moving it above would pass Retrofit a client that is not yet set.
    private val configApi: ConfigApi = retrofitBuilder
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi()))
        .client(httpClient)
        .build()
        .create(ConfigApi::class.java)

    fun getConfigApi(): ConfigApi = configApi

    companion object {
        fun create(baseUrl: URL): ConfigApiClient = ConfigApiClient(baseUrl)
    }
}
