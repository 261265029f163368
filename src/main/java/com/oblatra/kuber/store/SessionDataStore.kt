package com.oblatra.kuber.store

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object SessionDataStore {
    /**
     * Seeds the top-level keys with empty containers, so paths such as "SpotPortfolio.summary"
     * resolve before any update.
     */
    private val _store = MutableStateFlow<Map<String, Any?>>(
        mapOf(
            "AllCoinObj" to mutableMapOf<String, Any?>(),
            "AllCoinObjFuture" to mutableMapOf<String, Any?>(),
            "SpotPortfolio" to mapOf(
                "summary" to mutableMapOf<String, Any?>(),
                "assets" to mutableMapOf<String, Any?>()
            ),
            "BoostPortfolio" to mapOf(
                "summary" to mutableMapOf<String, Any?>(),
                "assets" to mutableMapOf<String, Any?>()
            )
        )
    )

    val store = _store.asStateFlow()

    private val keyPathFlows = ConcurrentHashMap<String, MutableStateFlow<Any?>>()

    /** Runs one store collector for each cached flow; clear() cancels them with the flows. */
    private val keyPathCollectors = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun notifyKeyPathUpdated(keyPath: String) {
        keyPathFlows[keyPath]?.update {
            return@update getNestedByPath(keyPath)
        }
    }


    fun clear() {
        _store.update {
            // Removes every key, including the seeded ones, and drops the cached per-path flows.
            return@update mutableMapOf<String, Any?>()
        }
        keyPathFlows.clear()
        keyPathCollectors.coroutineContext.cancelChildren()
    }

    fun get(key: String): Any? = _store.value[key]

    private val gson = Gson()

    /**
     * Get nested value using dot-separated keyPath (e.g. "SpotPortfolio.summary.value")
     * Returns null if path is invalid or value does not exist.
     */
    fun getNestedByPath(keyPath: String): Any? {
        val keys = keyPath.split(".")
        var current: Any? = _store.value
        for (key in keys) {
            // A non-map value before the last key ends the walk with null. For example,
            // "AllCoinObj.btc.sell_rate.x" returns null because sell_rate is a number.
            current = when (current) {
                is Map<*, *> -> current[key]
                else -> return null
            }
        }
        return current
    }

    fun observeNestedByPath(keyPath: String): StateFlow<Any?> {
        // Flows are cached by keyPath, so repeated calls for one path share a single flow and its
        // collector.
        var created = false
        val flow = keyPathFlows.getOrPut(keyPath) {
            created = true
            MutableStateFlow(getNestedByPath(keyPath))
        }

        // Update the flow again only if the value has changed
        if (created) keyPathCollectors.launch {
            _store.collect {
                val updatedValue = getNestedByPath(keyPath)
                if (flow.value != updatedValue) {
                    flow.value = updatedValue
                }
            }
        }

        return flow.asStateFlow()
    }

    fun update(key: String, value: Any) {
        _store.update { current ->
            val updated = current.toMutableMap().apply {
                this[key] = value
            }
            updated
        }
    }

    fun updateNestedByPath(keyPath: String, value: Any) {
        val keys = keyPath.split(".")
        if (keys.isEmpty()) return
        // MutableStateFlow.update may rerun this lambda on contention, so it builds a fresh copy
        // from current each time.
        _store.update { current ->
            val updated = current.toMutableMap()
            var map = updated
            for ((index, key) in keys.withIndex()) {
                if (index == keys.lastIndex) {
                    map[key] = value
                } else {
                    val existing = map[key]
                    @Suppress("UNCHECKED_CAST")
                    val next = (existing as? MutableMap<String, Any?>)?.toMutableMap() ?: mutableMapOf<String, Any?>()
                    map[key] = next
                    map = next
                }
            }
            if (keyPath.contains("BoostPortfolio")) {
            }
            updated
        }
        // This refreshes only the flow registered for this exact keyPath. Other observed paths
        // update through their store collectors.
        notifyKeyPathUpdated(keyPath)
    }
}
