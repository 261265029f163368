package com.salesforce.android.smi.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.google.gson.JsonParser
import com.oblatra.awaitMain
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.e_2
import messagingserver.MessagingServer
import org.junit.After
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

/** The conversation's options and its transcript, reached through the messaging screens' graph. */
@RunWith(RobolectricTestRunner::class)
class TranscriptTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val conversationId = UUID.randomUUID().toString()
    private val seed = File("stubs/messagingserver/seed.json").readText().replace("5f0c1c5e-8c3b-4a6e-9a4f-2f1f0d3c9b10", conversationId)
    private val server = MessagingServer(JsonParser.parseString(seed).asJsonObject).start()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var globalState: GlobalState

    @After
    fun stop() = server.close()

    /** The graph for [conversation], as the messaging activity hosts it, opened at the options; then the transcript is chosen. */
    private fun openTranscript(conversation: String, beforeChoosing: () -> Unit = {}) {
        val configuration = UIConfiguration(CoreConfiguration(URL(server.url), "ORG-1", "App", false), UUID.fromString(conversation), false)
        activity.setContent {
            globalState = GlobalState.rememberGlobalState(
                activity, rememberNavController(), rememberCoroutineScope(), onExit = {}, uiConfiguration = configuration, chatState = null,
            )
            SmiTheme(telleTix = null, chatState = null) { e_2.b(globalState) }
        }
        compose.waitForIdle()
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
}
