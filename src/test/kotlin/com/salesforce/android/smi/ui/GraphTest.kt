/*
 * Base for Compose tests of the messaging graph. Each test instance gets a random conversation id,
 * a server seeded with that id, and a Robolectric activity that is already resumed. A test calls
 * hostGraph first. hostGraph points a UIConfiguration at the server's URL, composes
 * TelleTixNavHost inside SmiTheme on that activity, and returns the GlobalState the composition
 * remembered. After that, await and shown read the same composition through the compose rule, and
 * the server is closed after each test.
 */
package com.salesforce.android.smi.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.navigation.compose.rememberNavController
import com.oblatra.awaitMain
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixNavHost
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import torvolin.GlobalState
import ui.theme.SmiTheme
import java.net.URL
import java.util.UUID

/** The messaging graph in an activity of the test's own, over the stand-in server seeded with a conversation of its own. */
abstract class GraphTest {
    /**
     * An empty rule launches no activity of its own. It only finds the composition that hostGraph
     * sets on activity, so await and shown work only after hostGraph has run.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This must stay above server, because initializers run in declaration order and seededServer
     * reads the id.
     */
    protected val conversationId = UUID.randomUUID().toString()
    protected val server = seededServer(conversationId)
    protected val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun stopServer() = server.close()

    /** The graph for [conversation], as the messaging activity hosts it, at its start. */
    protected fun hostGraph(conversation: String = conversationId): GlobalState {
        // FileProvider keeps the roots it read in a static cache; each Robolectric test has a data
        // directory of its own, so an earlier test's roots are dropped.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // UUID.fromString throws on a conversation that is not a UUID string; the default
        // conversationId always is one.
        val configuration = UIConfiguration(CoreConfiguration(URL(server.url), "ORG-1", "App", false), UUID.fromString(conversation), false)
        lateinit var globalState: GlobalState
        activity.setContent {
            globalState = GlobalState.rememberGlobalState(
                activity, rememberNavController(), rememberCoroutineScope(), onExit = {}, uiConfiguration = configuration, chatState = null,
            )
            SmiTheme(telleTix = null, chatState = null) { TelleTixNavHost.Content(globalState) }
        }
        // This runs the first composition before returning. Without it, globalState could still be
        // unassigned, and reading it would throw.
        compose.waitForIdle()
        return globalState
    }

    /** Waits for [done], with the frames and the composition's delays, which the compose rule's clock drives. */
    protected fun await(done: () -> Boolean) = awaitMain { compose.mainClock.advanceTimeBy(50); done() }

    /**
     * This reads the tree once and does not wait, so a text that appears later needs await around
     * the check.
     */
    protected fun shown(text: String) = compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
}
