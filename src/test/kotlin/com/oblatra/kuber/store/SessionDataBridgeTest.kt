/*
 * Drives SessionDataBridgeModule, the JavaScript side's access to SessionDataStore, through
 * RecordingPromise. Values go in and come out as JSON strings, nested access uses dot-separated
 * key paths, and observation resolves from a flow collected on the main looper. The store is
 * static and shared, so each test clears it first. The collector test reads the store's private
 * flows by reflection to count their subscribers.
 */
package com.oblatra.kuber.store

import android.os.Looper
import com.oblatra.RecordingPromise
import com.oblatra.awaitMain
import com.oblatra.reactContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SessionDataBridgeTest {
    private val bridge = SessionDataBridgePackage().createNativeModules(reactContext()).single() as SessionDataBridgeModule

    @Before
    fun clear() = SessionDataStore.clear()

    /**
     * Makes one bridge call against a fresh promise and returns that promise, so each assertion
     * reads that call's value, code or settled state.
     */
    private fun call(method: (RecordingPromise) -> Unit) = RecordingPromise().also(method)

    @Test
    fun theBridgeReadsWritesObservesAndClearsTheStoreAsJson() {
        assertEquals("Data updated for key: user", call { bridge.update("user", """{"name":"Asha","tier":2}""", it) }.value)
        // JSON numbers come back as doubles, so tier 2 reads back as 2.0.
        assertEquals("""{"name":"Asha","tier":2.0}""", call { bridge.getData("user", it) }.value)
        assertEquals("Data updated for keyPath: AllCoinObj.btc.sell_rate",
            call { bridge.updateNestedData("AllCoinObj.btc.sell_rate", "101.5", it) }.value)
        assertEquals("101.5", call { bridge.getNestedData("AllCoinObj.btc.sell_rate", it) }.value)
        assertEquals("""{"sell_rate":101.5}""", call { bridge.getNestedData("AllCoinObj.btc", it) }.value)
        val observed = call { bridge.observeNestedData("AllCoinObj.btc.sell_rate", it) }
        // observeNestedData settles only once its collector has run on the main looper, and it
        // answers with the current value.
        awaitMain { observed.settled }
        assertEquals("101.5", observed.value)

        assertEquals("Session data cleared", call { bridge.clearData(it) }.value)
        // After a clear, a missing key or path resolves with an empty string rather than
        // rejecting.
        assertEquals("", call { bridge.getData("user", it) }.value)
        assertEquals("", call { bridge.getNestedData("AllCoinObj.btc.sell_rate", it) }.value)
    }

    @Test
    fun observingAPathAgainOrAfterAClearLeavesNoCollectorBehind() {
        // _store is the whole-store flow and keyPathFlows holds per-path flows; subscriptionCount
        // shows how many collectors each has live.
        val store = ReflectionHelpers.getStaticField<MutableStateFlow<*>>(SessionDataStore::class.java, "_store")
        val flows = ReflectionHelpers.getStaticField<Map<String, MutableStateFlow<*>>>(SessionDataStore::class.java, "keyPathFlows")
        // Collectors that earlier tests left on their main looper stay counted.
        val earlier = store.subscriptionCount.value
        // Observing the same path twice replaces the first collector rather than adding one, so
        // the count rises by one in all.
        repeat(2) { call { bridge.observeNestedData("AllCoinObj.btc.sell_rate", it) }.also { awaitMain { it.settled } } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(earlier + 1, store.subscriptionCount.value)
        // The per-path flow gets no collectors; observation collects from the whole-store flow.
        assertEquals(0, flows.getValue("AllCoinObj.btc.sell_rate").subscriptionCount.value)

        SessionDataStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
        // A clear cancels the observer's collector, returning the count to its level before this
        // test.
        assertEquals(earlier, store.subscriptionCount.value)
    }

    @Test
    fun badJsonIsRejectedWithTheMethodsCode() {
        assertEquals("UPDATE_ERROR", call { bridge.update("user", "{name:", it) }.code)
        // A top-level array is rejected like malformed JSON; update accepts only an object.
        assertEquals("UPDATE_ERROR", call { bridge.update("user", "[1,2]", it) }.code)
        assertEquals("UPDATE_NESTED_ERROR", call { bridge.updateNestedData("AllCoinObj.btc", "{\"sell_rate\":", it) }.code)
        // A rejected update leaves the key unset.
        assertEquals("", call { bridge.getData("user", it) }.value)
    }
}
