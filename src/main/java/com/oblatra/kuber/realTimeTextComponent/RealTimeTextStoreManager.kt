/*
 * Keeps text components in sync with values in SessionDataStore at their key paths. Components
 * register for a path and are held only weakly. Each store emission re-reads every registered path
 * and notifies listeners only when a value differs from the cached last value. Callbacks are
 * always posted to the main looper. Unregistering the last component for a path drops its listener
 * set and cached value.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.os.Handler
import android.os.Looper
import com.oblatra.kuber.store.SessionDataStore
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object RealTimeTextStoreManager {
    // key: keyPath, value: set of weak refs to listeners
    internal val listeners = ConcurrentHashMap<String, MutableSet<WeakReference<RealTimeTextComponent>>>()
    // key: keyPath, value: last known value
    internal val lastValues = ConcurrentHashMap<String, Any>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private var storeJob: Job? = null

    init {
        storeJob = scope.launch {
            // The emitted snapshot is not read; each path is fetched again through
            // getNestedByPath.
            SessionDataStore.store.collectLatest { latestSnapshot ->
                listeners.keys.forEach { path ->
                    val newValue = SessionDataStore.getNestedByPath(path)
                    if (newValue != lastValues[path]) {
                        // ConcurrentHashMap rejects null values, so a null reading is stored as a
                        // missing key, and a later null reading then equals lastValues[path] and
                        // fires nothing.
                        if (newValue != null) lastValues[path] = newValue else lastValues.remove(path)
                        notifyListeners(path, newValue)
                    }
                }
            }
        }
    }

    internal fun notifyListeners(keyPath: String, value: Any?) {
        listeners[keyPath]?.let { set ->
            val dead = mutableListOf<WeakReference<RealTimeTextComponent>>()
            set.forEach { ref ->
                val comp = ref.get()
                if (comp != null) {
                    // Posting defers the callback to a later main-loop turn, even when already on
                    // the main thread.
                    mainHandler.post { comp.onStoreValueChanged(value) }
                } else {
                    dead.add(ref)
                }
            }
            set.removeAll(dead)
        }
    }

    fun register(keyPath: String?, component: RealTimeTextComponent) {
        if (keyPath.isNullOrBlank()) return
        val set = listeners.getOrPut(keyPath) { mutableSetOf() }
        // Remove any stale/dead references
        set.removeAll { it.get() == null }
        // Add if not already present
        if (set.none { it.get() === component }) {
            set.add(WeakReference(component))
        }
        // Sync initial value
        val value = SessionDataStore.getNestedByPath(keyPath)
        if (value != null) lastValues[keyPath] = value else lastValues.remove(keyPath)
        // Posted even when null, so a newly registered component always receives one initial
        // value.
        mainHandler.post { component.onStoreValueChanged(value) }
    }

    fun unregister(keyPath: String?, component: RealTimeTextComponent) {
        if (keyPath.isNullOrBlank()) return
        listeners[keyPath]?.let { set ->
            // Remove the component, and also clean up any dead refs
            set.removeAll { it.get() == null || it.get() === component }
            if (set.isEmpty()) {
                listeners.remove(keyPath)
                lastValues.remove(keyPath)
            }
        }
    }
}
