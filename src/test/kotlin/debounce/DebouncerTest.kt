/*
 * Pins down, on runTest's virtual clock, the two ways Debouncer is used. The first is a trailing
 * actor that answers an accepted call only after waitMs, and answers calls made meanwhile with
 * Result.Empty. The second is a queue that hands on only the last value of each burst.
 */
package debounce

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric as every test here: the coroutines' main dispatcher is Android's.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DebouncerTest {

    @Test
    fun aTrailingSendActorSpacesSendsAndSkipsOnesMadeWhileItWaits() = runTest {
        val sent = mutableListOf<String>()
        // As ConversationSender's actors: the action answers a result of its own type.
        val actor = Debouncer.trailing<String>(waitMs = 100, action = { sent += it; Result.Success(it.length) })

        val first = async { actor("hello") }
        advanceTimeBy(50)
        // At 50 ms the first call is still waiting, so this call gets Empty at once and never
        // reaches the action.
        assertEquals(Result.Empty, actor("again"))
        assertEquals(Result.Success(5), first.await())
        // On virtual time, the first answer arrived exactly when the 100 ms wait ended.
        assertEquals(100L, currentTime)
        assertEquals(Result.Success(3), actor("bye"))

        assertEquals(listOf("hello", "bye"), sent)
    }

    @Test
    fun aLeadingQueuePassesOnTheLatestValueOfEachBurst() = runTest {
        val navigated = mutableListOf<String>()
        // As TelleTixNavigator's destination queue.
        val queue = Debouncer<String>(ms = 200, flowDispatcher = { navigated += it; Result.Success(Unit) })

        queue.emit(this, "Options")
        advanceTimeBy(100)
        queue.emit(this, "WelreNix")
        // Trace: WelreNix came 100 ms after Options, within the 200 ms window, so Options is
        // dropped. Running the pending delays then hands WelreNix on.
        advanceUntilIdle()
        // After idle a new burst starts, so this single value passes too.
        queue.emit(this, "TelleTix")
        advanceUntilIdle()

        assertEquals(listOf("WelreNix", "TelleTix"), navigated)
    }
}
