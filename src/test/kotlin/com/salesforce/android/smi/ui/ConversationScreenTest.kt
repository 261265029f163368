/*
 * Tests the in-app conversation screen as JavaScript reaches it: through the messaging module,
 * with a freshly seeded messaging server per test. open calls openConversationActivity on the
 * module, whose host activity records the started intent. launch then takes that intent and starts
 * it under ActivityScenario, so open and launch must follow a module call that starts the screen.
 * Each test's assertions go two ways: on rendered views and Compose nodes, polled with await while
 * the compose clock is advanced, and on the server's stored conversation JSON. stop tears down the
 * scenario, the server and the messaging.url property after every test.
 */
package com.salesforce.android.smi.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.oblatra.awaitMain
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.IntentCompat
import com.oblatra.kuber.SalesforceMessagingModule
import com.oblatra.kuber.SalesforceMessagingPackage
import com.oblatra.reactContext
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.UUID

/** The stand-in messaging server with the seed's first conversation under [conversationId]. */
internal fun seededServer(conversationId: String): MessagingServer {
    // The seed's conversation id is swapped for the caller's, so each test reads and writes a
    // conversation of its own. Other ids in the seed stay as they are.
    val seed = File("stubs/messagingserver/seed.json").readText().replace("5f0c1c5e-8c3b-4a6e-9a4f-2f1f0d3c9b10", conversationId)
    // The server is returned already started, and the caller must close it.
    return MessagingServer(JsonParser.parseString(seed).asJsonObject).start()
}

/** The texts of the views under [view]: the feed's messages are text views. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    /**
     * An empty rule is used because the tests launch the activity themselves through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // The UI client is kept while the conversation stays the same, so each test seeds the
    // conversation under an id of its own.
    private val conversationId = UUID.randomUUID().toString()
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and id.
     */
    private val server = seededServer(conversationId)
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * onHostResume makes the plain host activity the context's current one, so the module starts
     * its screen from it and the test can read the started intent off the host's shadow.
     */
    private val module = SalesforceMessagingPackage().createNativeModules(reactContext().apply { onHostResume(host) })
        .single() as SalesforceMessagingModule
    /**
     * Stays null for tests that launch nothing, which is why stop uses a safe call.
     */
    private var scenario: ActivityScenario<MessagingInappActivity>? = null

    @After
    fun stop() {
        // The scenario is closed before the server. The property set by the notification test is
        // cleared last so it cannot leak into later tests.
        scenario?.close()
        server.close()
        System.clearProperty("messaging.url")
    }

    /** Opens the conversation as JavaScript does, then the screen that the module started. */
    private fun open(uid: String?, deployment: String = "App"): MessagingInappActivity {
        // A null uid opens a new conversation, while a UUID string opens that existing one; the
        // server's URL is passed as the endpoint.
        module.openConversationActivity(server.url, "ORG-1", deployment, uid, "asha@users.example", "Asha Rao", "u-42", null)
        return launch()
    }

    private fun launch(): MessagingInappActivity {
        // nextStartedActivity consumes the intent, and the class check proves the module targeted
        // the in-app activity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MessagingInappActivity::class.java.name, intent.component!!.className)
        lateinit var activity: MessagingInappActivity
        // onActivity runs its block before launch returns, so activity is set by the time it is
        // returned.
        scenario = ActivityScenario.launch<MessagingInappActivity>(intent).onActivity { activity = it }
        return activity
    }

    /** Waits for [done], with the frames and the composition's delays, which the compose rule's clock drives. */
    private fun await(done: () -> Boolean) = awaitMain { compose.mainClock.advanceTimeBy(50); done() }

    private fun awaitText(activity: Activity, text: String) = await { texts(activity.window.decorView).any { text in it } }

    private fun awaitNode(text: String) = await { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theConversationShowsItsEntriesAndSendsWhatIsTyped() {
        val activity = open(conversationId)

        awaitText(activity, "Hello, how can I help? See https://help.example/kyc")
        awaitNode("Asha joined")
        compose.onNode(hasSetTextAction()).performTextInput("Where is my deposit?")
        compose.onNodeWithContentDescription("Send").performClick()

        awaitText(activity, "Where is my deposit?")
        val entries = server.conversation(conversationId)!!.getAsJsonArray("entries").map { it.asJsonObject }
        assertEquals("Where is my deposit?", entries.last().getAsJsonObject("payload").getAsJsonObject("message").get("text").asString)
        // Opening the conversation must mark the seeded entry e-2 as Read on the server.
        assertEquals("Read", entries.single { it.get("identifier").asString == "e-2" }.get("status").asString)
        // Typing must have sent at least one typing indicator, and its first part is the
        // conversation id.
        assertEquals(conversationId, server.typingIndicators.first().first)
    }

    @Test
    fun anAgentWhoseNameIsBlankJoinsWithoutInitials() {
        // A second participant with a blank display name joins. Two "joined" nodes, the seeded one
        // and this one, show it is rendered despite the blank name.
        server.addEntry(conversationId, JsonParser.parseString("""{"identifier": "e-3", "conversationId": "$conversationId",
            "entryType": "ParticipantChanged", "timestamp": 1765700003000, "sender": {"subject": "agent-8", "role": "Agent", "displayName": " "},
            "senderDisplayName": " ", "status": "Sent", "payload": {"operation": "Add", "displayName": " "}}""").asJsonObject)
        val activity = open(conversationId)

        awaitText(activity, "Hello, how can I help?")
        await { compose.onAllNodes(hasText("joined", substring = true)).fetchSemanticsNodes().size == 2 }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun aShortConversationStandsRightAboveTheComposer() {
        val activity = open(conversationId)
        awaitText(activity, "Hello, how can I help?")

        // The unmerged tree yields every node under the feed list. The largest bottom is that of
        // the lowest entry.
        val entriesBottom = compose.onAllNodes(hasAnyAncestor(hasTestTag("ChatFeedList")), useUnmergedTree = true)
            .fetchSemanticsNodes().maxOf { it.boundsInRoot.bottom }
        val composerTop = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot.top
        // The gap must stay under 32 dp in pixels, for example 64 px at density 2.0. On this 720
        // dp tall screen the few entries have to sit low, next to the composer.
        assertTrue(composerTop - entriesBottom < 32 * activity.resources.displayMetrics.density)
    }

    @Test
    fun choosingAnOptionSendsTheReplyAndClosesThePicker() {
        // Another conversation of the seed, holding a choices message, opened under the Weekend
        // deployment.
        open("0b7e4d2a-3c1f-4e8b-9d6a-5a2e7c9f1b44", deployment = "Weekend")

        awaitNode("Trading account")
        compose.onNodeWithText("Trading account").assertIsEnabled().performClick()

        // The picker counts as closed once its other option, Savings account, is rendered
        // disabled.
        await { compose.onAllNodes(hasText("Savings account")).fetchSemanticsNodes().any { node ->
            node.config.contains(SemanticsProperties.Disabled) } }
        compose.onNodeWithText("Trading account").assertIsNotEnabled()
        val reply = server.conversation("0b7e4d2a-3c1f-4e8b-9d6a-5a2e7c9f1b44")!!.getAsJsonArray("entries").last()
            .asJsonObject.getAsJsonObject("payload").getAsJsonObject("message")
        assertEquals("ChoicesResponseMessage", reply.get("messageType").asString)
        // The reply names the choices message m-p1 and carries only the chosen option's id.
        assertEquals("m-p1", reply.get("inReplyToMessageId").asString)
        assertEquals("o-trading", reply.getAsJsonArray("options").single().asJsonObject.get("optionId").asString)
    }

    @Test
    fun aNewConversationWithoutAFormIsCreatedAtOnce() {
        // With no uid a new conversation id is generated, which the test reads back from the
        // activity's "configuration" extra.
        val activity = open(null, deployment = "Weekend")
        val id = IntentCompat.getParcelableExtra(activity.intent, "configuration", UIConfiguration::class.java)!!.conversationId

        // The Weekend deployment asks for no form, so the conversation appears on the server
        // without any input.
        await { server.conversation(id.toString()) != null }
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Weekend", server.conversation(id.toString())!!.get("developerName").asString)
    }

    @Test
    fun aNotificationOpensItsConversationAndCloseLeaves() {
        // openChatFromNotification takes no URL, so the test supplies the server through this
        // property.
        System.setProperty("messaging.url", server.url)
        module.openChatFromNotification(conversationId)
        val activity = launch()

        awaitText(activity, "Hello, how can I help?")
        compose.onNodeWithContentDescription("Close").performClick()

        await { activity.isFinishing }
        // A uid that is no UUID opens nothing.
        module.openConversationActivity(server.url, "ORG-1", "App", "not-a-uuid", null, null, null, null)
        // The invalid uid started no activity, so the host has nothing further to report.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theFormAskedForComesFirstAndCreatesTheConversationWithItsFields() {
        // The App deployment shows its pre-chat form before creating anything.
        val activity = open(null)
        val id = IntentCompat.getParcelableExtra(activity.intent, "configuration", UIConfiguration::class.java)!!.conversationId.toString()

        awaitNode("What is it about? *")
        compose.onNodeWithText("Start conversation").performClick()
        awaitNode("This field is required")
        // The required field was empty, so no conversation was created yet.
        assertNull(server.conversation(id))
        compose.onNode(hasSetTextAction()).performTextInput("KYC")
        compose.onNodeWithText("Start conversation").performClick()

        await { server.conversation(id) != null }
        // The routing attributes join the typed Topic with the email, name and user id given to
        // openConversationActivity, under the keys exactly as written here.
        assertEquals(mapOf("Topic" to "KYC", "Emai_cus" to "asha@users.example", "Name" to "Asha Rao", "UUID" to "u-42"),
            server.conversation(id)!!.getAsJsonObject("routingAttributes").entrySet().associate { it.key to it.value.asString })
        // Once created, the form is gone and the composer takes its place.
        await { compose.onAllNodes(hasText("What is it about? *")).fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theFormCutsInputAtItsMaximumCountsFromEightyPercentAndBackLeaves() {
        val activity = open(null)

        awaitNode("What is it about? *")
        // 63 characters stay below 80% of the 80 limit (64), so no counter shows yet.
        compose.onNode(hasSetTextAction()).performTextInput("a".repeat(63))
        assertTrue(compose.onAllNodes(hasText("63/80")).fetchSemanticsNodes().isEmpty())
        // 63 + 30 = 93 characters are cut at 80, keeping all 63 a's and 17 b's, and the counter
        // reads 80/80.
        compose.onNode(hasSetTextAction()).performTextInput("b".repeat(30))
        awaitNode("80/80")
        compose.onNode(hasSetTextAction()).assert(hasText("a".repeat(63) + "b".repeat(17)))

        compose.onNodeWithContentDescription("Back").performClick()
        await { activity.isFinishing }
    }

    @Test
    fun theTermsMustBeAcceptedAndChoicesAndCheckboxesAreSent() {
        // The Support deployment's form holds a choice field, a call-back checkbox and a terms
        // checkbox.
        val activity = open(null, deployment = "Support")
        val id = IntentCompat.getParcelableExtra(activity.intent, "configuration", UIConfiguration::class.java)!!.conversationId.toString()

        awaitNode("Spot")
        // Unaccepted terms keep the form from being sent; their checkbox shows no error text.
        compose.onNodeWithText("Start conversation").performClick()
        // The clock is advanced a second and the UI left to idle, so any request the click started
        // would have reached the server before the null check.
        compose.mainClock.advanceTimeBy(1000)
        compose.waitForIdle()
        assertNull(server.conversation(id))
        // The terms' link opens in the browser (tapped at its start: Robolectric measures text narrow).
        compose.onNodeWithText("Terms of use").performScrollTo().performTouchInput { click(Offset(2f, height / 2f)) }
        // The link opens as an intent whose data is the terms address.
        assertEquals("https://kuber.example/terms", shadowOf(activity).nextStartedActivity.dataString)
        compose.onNodeWithText("Spot").performClick()
        awaitNode("Futures")
        // Choosing Spot opens the choices, from which Futures is picked.
        compose.onNodeWithText("Futures").performClick()
        // The checkboxes, in order: call me back, then the terms.
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        compose.onNodeWithText("Start conversation").performClick()

        await { server.conversation(id) != null }
        // The choice is sent by its value "futures" rather than its label, and the checked
        // call-back box as "true". The accepted terms are not sent as an attribute.
        assertEquals(mapOf("Product" to "futures", "Callback" to "true"),
            server.conversation(id)!!.getAsJsonObject("routingAttributes").entrySet().associate { it.key to it.value.asString })
    }
}
