/*
 * Gives JavaScript a fetch-like call, named NativeApiCall, that runs HTTP requests through Volley.
 * fetch parses a JSON options string into method, body, headers and retry policy. It then builds a
 * FetchRequest that holds the promise and adds it to the shared queue. The request later calls
 * back into createResponseMap to build the result object.
 */
package com.oblatra.module

import com.android.volley.Request
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import org.json.JSONException
import org.json.JSONObject
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley

internal class NativeApiCallModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    // One request queue serves all of the module's calls; it starts with the first.
    private val queue by lazy { Volley.newRequestQueue(reactApplicationContext) }

    /**
     * ok follows the status range, so 204 gives true and 404 gives false. statusText is built from
     * the code, e.g. "HTTP 404", rather than taken from the server's reason phrase.
     */
    internal fun createResponseMap(
        status: Int,
        headers: Map<String, String>,
        body: String,
        requestUrl: String
    ): WritableMap {
        return Arguments.createMap().apply {
            putInt("status", status)
            putString("statusText", "HTTP $status")
            putBoolean("ok", status in 200..299)
            putString("url", requestUrl)
            putMap("headers", headers.toWritableMap())
            putString("body", body) // Always raw text
        }
    }

    private fun Map<String, String>.toWritableMap(): WritableMap {
        val map = Arguments.createMap()
        for ((k, v) in this) map.putString(k, v)
        return map
    }

    @ReactMethod
    fun fetch(url: String, optionsString: String, promise: Promise) {
        val options = try {
            JSONObject(optionsString)
        } catch (e: JSONException) {
            promise.reject("JSON_ERROR", "Invalid options JSON: ${e.message}")
            return
        }

        // The method is upper-cased first, so "patch" maps to PATCH. Any other name, such as
        // "CONNECT", rejects the promise and returns before a request is built.
        val httpMethod = when (options.optString("method", "GET").uppercase()) {
            "GET" -> Request.Method.GET
            "POST" -> Request.Method.POST
            "PUT" -> Request.Method.PUT
            "DELETE" -> Request.Method.DELETE
            "HEAD" -> Request.Method.HEAD
            "OPTIONS" -> Request.Method.OPTIONS
            "TRACE" -> Request.Method.TRACE
            "PATCH" -> Request.Method.PATCH
            else -> return promise.reject("METHOD_ERROR", "Unsupported method")
        }


        // A JSON object body is serialized and a string passes unchanged. Other values, like
        // numbers or arrays, send no body.
        val body = when (val raw = options.opt("body")) {
            is JSONObject -> raw.toString()
            is String -> raw
            else -> null
        }

        val headers = HashMap<String, String>()
        options.optJSONObject("headers")?.let { headersObj ->
            headersObj.keys()?.forEach { key ->
                headers[key] = headersObj.optString(key, "")
            }
        }

        val fetchRequest = FetchRequest(
            method = httpMethod,
            requestUrl = url,
            headerMap = headers,
            bodyText = body,
            promise = promise,
            module = this
        )

        // Timeout is in milliseconds. With multiplier 1.0, Volley's DefaultRetryPolicy adds the
        // current timeout to itself on each retry. So timeout 5000 with timeoutMaxRetry 2 allows
        // attempts of 5000, 10000 and 20000 ms.
        val timeout = options.optInt("timeout", 30000)
        val maxRetry = options.optInt("timeoutMaxRetry", 0)
        fetchRequest.setRetryPolicy(
            DefaultRetryPolicy(
                timeout,
                maxRetry,
                1.0f
            )
        )

        queue.add(fetchRequest)
    }

    override fun getName() = "NativeApiCall"
}
