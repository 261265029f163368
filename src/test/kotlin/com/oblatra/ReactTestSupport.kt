/*
 * Provides helpers for JVM tests of the React Native code. They give a bridge context over the
 * Robolectric application and replace the static map factories with Java-only maps. They also
 * mount the RealTimeText view, drive the main looper until a condition holds, and supply a Promise
 * that records only its first settlement.
 */
package com.oblatra

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.oblatra.kuber.realTimeTextComponent.RealTimeTextComponent
import com.oblatra.kuber.realTimeTextComponent.RealTimeTextManager
import org.mockito.MockedStatic
import org.mockito.Mockito
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A React context over the Robolectric application, as the bridge hands it to each package. */
fun reactContext() = ReactApplicationContext(RuntimeEnvironment.getApplication())

/**
 * The host's native maps need React Native's JNI libraries; JavaOnlyMap and JavaOnlyArray stand in
 * for them while [block] runs.
 */
fun <T> withJavaOnlyMaps(block: () -> T): T {
    // Mockito's static mock is active only on this thread and only until use closes it, so calls
    // from other threads or after block returns reach the real Arguments.
    val arguments: MockedStatic<Arguments> = Mockito.mockStatic(Arguments::class.java)
    arguments.use {
        it.`when`<WritableMap> { Arguments.createMap() }.thenAnswer { JavaOnlyMap() }
        it.`when`<Any> { Arguments.createArray() }.thenAnswer { JavaOnlyArray() }
        // A Bundle is flattened into alternating keys and values for JavaOnlyMap.of, so {a=1, b=x}
        // becomes of(a, 1, b, x). Values go in as they are, with no conversion.
        it.`when`<WritableMap> { Arguments.fromBundle(Mockito.any(Bundle::class.java)) }.thenAnswer { call ->
            val bundle = call.getArgument<Bundle>(0)
            @Suppress("DEPRECATION")
            JavaOnlyMap.of(*bundle.keySet().flatMap { key -> listOf(key, bundle.get(key)) }.toTypedArray())
        }
        // block runs inside use, so the static mock is closed even when block throws.
        return block()
    }
}

/** Creates a RealTimeText view with [props] and shows it in [activity], as React Native's UI manager does. */
fun RealTimeTextManager.show(context: ReactApplicationContext, activity: Activity, props: JavaOnlyMap): RealTimeTextComponent {
    // Creates the view with tag 1 and no initial props or state; the properties are then applied
    // through updateProperties, as the UI manager would apply them.
    val view = createView(1, ThemedReactContext(context, activity), null, null, JSResponderHandler()) as RealTimeTextComponent
    updateProperties(view, ReactStylesDiffMap(props))
    // As the content view, the component is attached to the activity's window and so gets measured
    // and laid out.
    activity.setContentView(view)
    return view
}

/**
 * Runs the main looper, where the app's main-thread work is posted, until [done] holds; fails after
 * [timeoutMs].
 */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // done is checked before the deadline, so a condition that already holds returns at once.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // The main thread's clock moves on too, so delayed work (polls, debouncers, frames) runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The real sleep gives background threads wall-clock time. Each round takes at least 10
        // ms, so the 10,000 ms default allows about a thousand rounds before check throws.
        Thread.sleep(10)
    }
}

/** Records how a module settled the promise it was given. */
class RecordingPromise : Promise {
    var settled = false
    var value: Any? = null
    var code: String? = null
    var message: String? = null
    var error: Throwable? = null

    override fun resolve(value: Any?) = settle(value, null, null, null)
    override fun reject(code: String?, message: String?) = settle(null, code, message, null)
    override fun reject(code: String?, throwable: Throwable?) = settle(null, code, throwable?.message, throwable)
    override fun reject(code: String?, message: String?, throwable: Throwable?) = settle(null, code, message, throwable)
    override fun reject(throwable: Throwable) = settle(null, null, throwable.message, throwable)
    /**
     * The userInfo overloads drop the map and delegate to the shorter reject forms, so every path
     * ends in settle.
     */
    override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(throwable)
    override fun reject(code: String, userInfo: WritableMap) = reject(code, null as String?)
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, throwable)
    override fun reject(code: String?, message: String?, userInfo: WritableMap) = reject(code, message)
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) =
        reject(code, message, throwable)
    @Deprecated("as in Promise")
    override fun reject(message: String) = settle(null, null, message, null)

    /**
     * This is true only for a settlement with no code, message or error. resolve(null) still
     * counts, but reject(throwable) with a null message does not, because its error is set.
     */
    val resolved get() = settled && code == null && message == null && error == null

    private fun settle(value: Any?, code: String?, message: String?, error: Throwable?) {
        if (settled) return // as the host's promise: only the first answer counts
        settled = true
        this.value = value
        this.code = code
        this.message = message
        this.error = error
    }
}
