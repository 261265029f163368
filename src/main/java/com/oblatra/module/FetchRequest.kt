/*
 * Adapts one JavaScript fetch call to a Volley string request that settles a React Native promise.
 * Volley calls parseNetworkResponse on its worker thread, which stores the raw response and
 * decodes the body. It then calls deliverResponse or deliverError, which pass status, headers and
 * body to NativeApiCallModule.createResponseMap to build the result. Headers, body and content
 * type come from the values the module passed in.
 */
package com.oblatra.module

import com.android.volley.Request
import com.android.volley.VolleyError
import com.facebook.react.bridge.Promise
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset

internal class FetchRequest(
    method: Int,
    private val requestUrl: String,
    private val headerMap: HashMap<String, String>,
    private val bodyText: String?,
    private val promise: Promise,
    private val module: NativeApiCallModule
) : Request<String>(method, requestUrl, null) {
    /**
     * Set by parseNetworkResponse so that deliverResponse can read status and headers, because
     * Volley hands deliverResponse only the parsed string.
     */
    private var response: NetworkResponse? = null
    private var responseText: String = ""

    override fun parseNetworkResponse(response: NetworkResponse?): com.android.volley.Response<String> {
        if (response == null) {
            return com.android.volley.Response.error(VolleyError("Null response"))
        }
        this.response = response

        // Decode the response body as UTF-8
        responseText = String(response.data, Charset.forName("UTF-8"))

        return com.android.volley.Response.success(
            responseText,
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }

    override fun deliverResponse(responseText: String) {
        response?.let {
            // Resolves with null when the response carries no headers
            promise.resolve(
                it.headers?.let { headers ->
                    module.createResponseMap(
                        status = it.statusCode,
                        headers = headers,
                        body = responseText,
                        requestUrl = requestUrl
                    )
                }
            )
        } ?: promise.reject("NO_RESPONSE", "No network response available")
    }

    /**
     * Volley routes error statuses here along with their networkResponse, so a 404 still resolves
     * with ok false. Only failures with no response at all, such as a timeout, reject.
     */
    override fun deliverError(error: VolleyError) {
        error.networkResponse?.let {
            val responseText = String(it.data ?: byteArrayOf(), Charsets.UTF_8)
            promise.resolve(
                it.headers?.let { headers ->
                    module.createResponseMap(
                        status = it.statusCode,
                        headers = headers,
                        body = responseText,
                        requestUrl = requestUrl
                    )
                }
            )
        } ?: promise.reject("NETWORK_ERROR", error.message ?: "Unknown network error")
    }

    override fun getHeaders(): MutableMap<String, String> = headerMap

    override fun getBody(): ByteArray? {
        return bodyText?.toByteArray(Charsets.UTF_8) ?: super.getBody()
    }

    /**
     * The lookup is case-sensitive, so a "content-type" key falls through to text/plain whenever a
     * body exists.
     */
    override fun getBodyContentType(): String {
        return headerMap["Content-Type"]
            ?: if (bodyText != null) "text/plain; charset=utf-8" else super.getBodyContentType()
    }
}
