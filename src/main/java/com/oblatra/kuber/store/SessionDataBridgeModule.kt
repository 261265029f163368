/*
 * Exposes the in-memory SessionDataStore to JavaScript as the native module "SessionDataBridge".
 * Reads turn the stored value into a JSON string with Gson, and writes parse a JSON string before
 * passing it to the store. getData and update work on whole top-level keys, while the nested
 * methods take dot-separated paths such as "SpotPortfolio.summary". Each failure rejects the
 * Promise with its own error code and the exception message.
 */
package com.oblatra.kuber.store

import androidx.annotation.Keep
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Instrumented
class SessionDataBridgeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext),
    CoroutineScope {

    /**
     * Coroutines started with launch in this module run on the main thread, and observeNestedData
     * depends on this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main

    override fun getName(): String = "SessionDataBridge"

    @ReactMethod
    fun clearData(promise: Promise) {
        try {
            SessionDataStore.clear()
            promise.resolve("Session data cleared")
        } catch (e: Exception) {
            promise.reject("CLEAR_ERROR", e.message)
        }
    }

    /**
     * With an untyped target, Gson turns JSON objects into maps and JSON numbers into Double
     * values.
     */
    val gson = Gson()

    @ReactMethod
    fun getData(key: String, promise: Promise) {
        try {
            val value = SessionDataStore.get(key)
            val json = value?.let { gson.toJson(it) }
            // A missing key and a stored null both resolve to an empty string, not to JSON null.
            promise.resolve(json ?: "")
        } catch (e: Exception) {
            promise.reject("GET_ERROR", e.message)
        }
    }

    @ReactMethod
    fun getNestedData(keyPath: String, promise: Promise) {
        try {
            val nestedValue = SessionDataStore.getNestedByPath(keyPath)
            val json = nestedValue?.let { gson.toJson(it) }
            promise.resolve(json ?: "")
        } catch (e: Exception) {
            promise.reject("GET_NESTED_ERROR", e.message)
        }
    }

    @ReactMethod
    fun observeNestedData(keyPath: String, promise: Promise) {
        try {
            // The first call for a path also creates and caches that path's flow and its store
            // collector.
            launch {
                // A promise settles once: it takes the path's current value.
                promise.resolve(gson.toJson(SessionDataStore.observeNestedByPath(keyPath).first()))
            }
        } catch (e: Exception) {
            promise.reject("OBSERVE_NESTED_ERROR", e.message)
        }
    }

    @Keep
    @ReactMethod
    fun update(key: String, value: String, promise: Promise) {
        try {
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // Only a JSON object parses here, so an array or a bare number rejects with
            // UPDATE_ERROR.
            val parsed: Map<String, Any> = gson.fromJson(value, type)
            SessionDataStore.update(key, parsed)
            promise.resolve("Data updated for key: $key")
        } catch (e: Exception) {
            val error = e.message
            "❌ Error updating key: $key, error: $error"
            promise.reject("UPDATE_ERROR", e.message)
        }
    }

    @ReactMethod
    fun updateNestedData(keyPath: String, value: String, promise: Promise) {
        try {
            val parsed: Any = gson.fromJson(value, Any::class.java)
            // Missing or non-map intermediate levels become new maps. For example, "a.b" while "a"
            // holds 5 leaves "a" as {b: value}.
            SessionDataStore.updateNestedByPath(keyPath, parsed)
            promise.resolve("Data updated for keyPath: $keyPath")
        } catch (e: Exception) {
            promise.reject("UPDATE_NESTED_ERROR", e.message)
        }
    }

}
