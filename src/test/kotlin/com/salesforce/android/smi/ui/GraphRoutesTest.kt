/*
 * Reaches graph routes that the conversation screen offers no path to, by calling navigate on the
 * GlobalState that hostGraph returns. Navigation runs inside runOnIdle, after Compose has settled.
 * The tests then wait for nodes with await and shown. The transcript tests go from Options into
 * the transcript, checking the downloaded file, the intents started to view and share it, the save
 * snackbar and the leave dialog. The form tests open DorveNo in its SessionStart and
 * SubmissionReceipt modes and check what the server stored or what the screen shows read-only.
 */
package com.salesforce.android.smi.ui

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import torvolin.GlobalState
import java.io.File

/**
 * The routes of the messaging graph that nothing in the conversation screen leads to (the options
 * with the transcript, the pre-chat form during a conversation and as a receipt), reached by navigation.
 */
@RunWith(RobolectricTestRunner::class)
class GraphRoutesTest : GraphTest() {
    /**
     * Set by openGraph, and must be set before any navigate call.
     */
    private lateinit var globalState: GlobalState

    private fun openGraph(conversation: String) {
        globalState = hostGraph(conversation)
    }

    /** The graph opened at the options; then the transcript is chosen. */
    private fun openTranscript(conversation: String, beforeChoosing: () -> Unit = {}) {
        openGraph(conversation)
        // Options is reached directly, not through any control on the conversation screen.
        compose.runOnIdle { globalState.navigate(TelleTixDestination.OptionsDestination) }
        await { compose.onAllNodes(hasText("Transcript")).fetchSemanticsNodes().isNotEmpty() }
        // Runs after Options is shown but before Transcript is tapped, so a test can break the
        // download in between.
        beforeChoosing()
        compose.onNodeWithText("Transcript").performClick()
    }

    @Test
    fun theOptionsOpenTheTranscriptWhichIsSharedAndLeftThroughItsDialog() {
        openTranscript(conversationId)

        await { compose.onAllNodes(hasContentDescription("Share transcript")).fetchSemanticsNodes().isNotEmpty() }
        // The transcript is written to smi/Transcript.pdf. Read as ASCII, it starts with the PDF
        // header and holds the seeded greeting text.
        val file = File(activity.filesDir, "smi/Transcript.pdf")
        assertTrue(String(file.readBytes(), Charsets.US_ASCII).let { it.startsWith("%PDF") && "Hello, how can I help?" in it })
        // Opening the transcript starts a VIEW intent. Sharing then wraps a stream intent in a
        // chooser, and that stream must be the same uri that was viewed.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        compose.onNodeWithContentDescription("Share transcript").performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(opened.data, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))

        // From Android 10 saving needs no permission: it goes straight to the save and its snackbar.
        compose.onNodeWithContentDescription("Save transcript").performClick()
        await { compose.onAllNodes(hasText("Transcript saved to Downloads")).fetchSemanticsNodes().isNotEmpty() }

        // Back goes through the dispatcher, so the screen's own handler shows the leave dialog
        // instead of simply popping.
        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        await { compose.onAllNodes(hasText("Leave the transcript?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Leave").performClick()
        // Leaving returns to the Options route the transcript was opened from.
        await { compose.onAllNodes(hasText("Options")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedDownloadShowsThatTheTranscriptIsUnavailable() {
        // The server is closed after Options shows but before Transcript is chosen, so only the
        // download fails.
        openTranscript(conversationId) { server.close() }

        await { compose.onAllNodes(hasText("The transcript is not available right now.")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFormFilledDuringTheConversationIsSentInReplyToTheLatestAgentText() {
        openGraph(conversationId)
        await { compose.onAllNodes(hasText("Asha joined")).fetchSemanticsNodes().isNotEmpty() }

        // The DorveNo route in its SessionStart mode, opened while the conversation is under way.
        compose.runOnIdle { globalState.navigate(TelleTixDestination.DorveNo(TelleTixDestination.DorveNo.DorveNoMode.SessionStart)) }
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() &&
            compose.onAllNodes(hasText("What is it about? *")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("What is it about? *")).performTextInput("KYC")
        compose.onNodeWithText("Start conversation").performClick()

        // A lambda, so each poll re-reads the server's latest entry.
        val last = { server.conversation(conversationId)!!.getAsJsonArray("entries").last().asJsonObject.getAsJsonObject("payload").getAsJsonObject("message") }
        // The form's answers are sent as one text of "label: value" lines, here a single line.
        await { last().get("text")?.asString == "What is it about?: KYC" }
        // The reply must point at m-2, the latest agent text in the seeded conversation.
        assertEquals("m-2", last().get("inReplyToMessageId").asString)
    }

    @Test
    fun theReceiptShowsTheFormAsTheConversationWasCreatedWithReadOnlyAndWithoutItsHiddenValues() {
        openGraph(conversationId)
        await { shown("Asha joined") }

        // The same route in its SubmissionReceipt mode.
        compose.runOnIdle { globalState.navigate(TelleTixDestination.DorveNo(TelleTixDestination.DorveNo.DorveNoMode.SubmissionReceipt)) }

        await { shown("Deposit") }
        // The field shows the value the conversation was created with, Deposit, and cannot be
        // edited.
        compose.onNode(hasText("What is it about? *") and hasText("Deposit")).assertIsNotEnabled()
        // The hidden email value and the submit button are both absent from the receipt.
        assertFalse(shown("asha@users.example") || shown("Start conversation"))
    }
}
