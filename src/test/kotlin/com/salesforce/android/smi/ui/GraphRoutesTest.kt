package com.salesforce.android.smi.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.oblatra.awaitMain
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.e_2
import androidx.core.content.FileProvider
import messagingserver.MessagingServer
import org.junit.After
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import torvolin.GlobalState
import ui.theme.SmiTheme
import java.io.File
import java.net.URL
import java.util.UUID

/** The graph for [conversation], as the messaging activity hosts it, at its start. */
internal fun hostGraph(activity: ComponentActivity, server: MessagingServer, conversation: String, compose: ComposeTestRule): GlobalState {
    // FileProvider keeps the roots it read in a static cache; each Robolectric test has a data
    // directory of its own, so an earlier test's roots are dropped.
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    val configuration = UIConfiguration(CoreConfiguration(URL(server.url), "ORG-1", "App", false), UUID.fromString(conversation), false)
    lateinit var globalState: GlobalState
    activity.setContent {
        globalState = GlobalState.rememberGlobalState(
            activity, rememberNavController(), rememberCoroutineScope(), onExit = {}, uiConfiguration = configuration, chatState = null,
        )
        SmiTheme(telleTix = null, chatState = null) { e_2.b(globalState) }
    }
    compose.waitForIdle()
    return globalState
}

/**
 * The routes of the messaging graph that nothing in the conversation screen leads to (the options
 * with the transcript, the pre-chat form during a conversation), reached by navigation.
 */
@RunWith(RobolectricTestRunner::class)
class GraphRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val conversationId = UUID.randomUUID().toString()
    private val server = seededServer(conversationId)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var globalState: GlobalState

    @After
    fun stop() = server.close()

    private fun openGraph(conversation: String) {
        globalState = hostGraph(activity, server, conversation, compose)
    }

    /** The graph opened at the options; then the transcript is chosen. */
    private fun openTranscript(conversation: String, beforeChoosing: () -> Unit = {}) {
        openGraph(conversation)
        compose.runOnIdle { globalState.navigate(TelleTixDestination.OptionsDestination) }
        await { compose.onAllNodes(hasText("Transcript")).fetchSemanticsNodes().isNotEmpty() }
        beforeChoosing()
        compose.onNodeWithText("Transcript").performClick()
    }

    private fun await(done: () -> Boolean) = awaitMain { compose.mainClock.advanceTimeBy(50); done() }

    @Test
    fun theOptionsOpenTheTranscriptWhichIsSharedAndLeftThroughItsDialog() {
        openTranscript(conversationId)

        await { compose.onAllNodes(hasContentDescription("Share transcript")).fetchSemanticsNodes().isNotEmpty() }
        val file = File(activity.filesDir, "smi/Transcript.pdf")
        assertTrue(String(file.readBytes(), Charsets.US_ASCII).let { it.startsWith("%PDF") && "Hello, how can I help?" in it })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        compose.onNodeWithContentDescription("Share transcript").performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(opened.data, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))

        // From Android 10 saving needs no permission: it goes straight to the save and its snackbar.
        compose.onNodeWithContentDescription("Save transcript").performClick()
        await { compose.onAllNodes(hasText("Transcript saved to Downloads")).fetchSemanticsNodes().isNotEmpty() }

        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        await { compose.onAllNodes(hasText("Leave the transcript?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Leave").performClick()
        await { compose.onAllNodes(hasText("Options")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedDownloadShowsThatTheTranscriptIsUnavailable() {
        openTranscript(conversationId) { server.close() }

        await { compose.onAllNodes(hasText("The transcript is not available right now.")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFormFilledDuringTheConversationIsSentInReplyToTheLatestAgentText() {
        openGraph(conversationId)
        await { compose.onAllNodes(hasText("Asha joined")).fetchSemanticsNodes().isNotEmpty() }

        compose.runOnIdle { globalState.navigate(TelleTixDestination.DorveNo(TelleTixDestination.DorveNo.DorveNoMode.SessionStart)) }
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() &&
            compose.onAllNodes(hasText("What is it about? *")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("What is it about? *")).performTextInput("KYC")
        compose.onNodeWithText("Start conversation").performClick()

        val last = { server.conversation(conversationId)!!.getAsJsonArray("entries").last().asJsonObject.getAsJsonObject("payload").getAsJsonObject("message") }
        await { last().get("text")?.asString == "What is it about?: KYC" }
        assertEquals("m-2", last().get("inReplyToMessageId").asString)
    }
}
