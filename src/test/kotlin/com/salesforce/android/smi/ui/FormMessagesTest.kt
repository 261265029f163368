/*
 * Exercises the seeded form message from the feed through its sections to submission, on the graph
 * that GraphTest hosts. Each test opens the form by tapping its entry, moves through the sections
 * with Next and Back, and ends with Submit. click waits for the UI to idle after each tap, so the
 * following lookups see the new section. The outcome is read back from the server as the sections
 * of the last entry the end user sent, keyed by input id. sentValues stays null until that entry
 * exists.
 */
package com.salesforce.android.smi.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seeded form message: opened from the feed, filled in section by section, and submitted. */
@RunWith(RobolectricTestRunner::class)
class FormMessagesTest : GraphTest() {
    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        // Without this wait, the next lookup could run against the section that was shown before
        // the tap.
        compose.waitForIdle()
    }

    private fun openForm() {
        hostGraph()
        await { shown("Deposit details") }
        click("Deposit details")
        // The first section shows the amount field with its hint.
        await { shown("Amount *") && shown("In INR") }
    }

    /** The values of the form that the end user sent, by input id. */
    private fun sentValues(): Map<String, String?>? = server.conversation(conversationId)!!.getAsJsonArray("entries")
        .map { it.asJsonObject }
        .lastOrNull { it.getAsJsonObject("sender").get("role").asString == "EndUser" }
        ?.getAsJsonObject("payload")?.getAsJsonObject("message")?.getAsJsonArray("sections")
        ?.associate { (it as JsonObject).get("id").asString to it.get("value")?.asString }

    @Test
    fun theFormIsFilledInSectionBySectionAndSubmittedIntoTheConversation() {
        openForm()

        // Next on an empty required field shows an error and stays on the section.
        click("Next")
        await { shown("This field is required") }
        compose.onNode(hasSetTextAction()).performTextInput("500")
        click("Next")
        await { shown("Date of the deposit *") }
        // No day is picked, yet the section passes and is sent as 2026-12-01, so the form itself
        // supplies that date.
        click("Next")
        await { shown("Into which account? *") }
        click("Submit")
        await { shown("This field is required") }
        click("Trading")
        click("Submit")

        await { sentValues() != null }
        // The account is sent as its option id o-trading, not its label.
        assertEquals(mapOf("i-amount" to "500", "i-date" to "2026-12-01", "i-account" to "o-trading"), sentValues())
        val answers = "Deposit details\nAmount: 500\nDate of the deposit: 2026-12-01\nInto which account?: Trading"
        // The submitted answers appear in the feed as one text: the form's title, then one "label:
        // value" line per section.
        await { answers in texts(activity.window.decorView) }
    }

    @Test
    fun aDateAndTimeThatHoldsAValueKeepsItsTimeOfDay() {
        // A form whose only section is a date-and-time picker that already holds "2026-12-01
        // 14:30" in its own format, with submitForm set so that Submit is offered at once.
        server.addEntry(conversationId, JsonParser.parseString("""{"identifier": "f-2", "conversationId": "$conversationId",
            "entryType": "Message", "timestamp": 1765700003000, "sender": {"subject": "agent-7", "role": "Agent", "displayName": "Asha"},
            "senderDisplayName": "Asha", "status": "Sent", "payload": {"message": {"id": "m-f2", "messageType": "FormMessage",
            "formatType": "Inputs", "text": "Deposit time", "sections": [{"id": "i-when", "inputType": "DatePicker", "label": "When?",
            "dateOrTimeFormat": "yyyy-MM-dd HH:mm", "isDateTimeValue": true, "value": "2026-12-01 14:30", "submitForm": true}]}}}""").asJsonObject)
        hostGraph()
        await { shown("Deposit time") }
        click("Deposit time")
        await { shown("When?") }

        click("Submit")

        await { sentValues() != null }
        // The held value is sent unchanged, time of day included.
        assertEquals(mapOf("i-when" to "2026-12-01 14:30"), sentValues())
    }

    @Test
    fun backKeepsWhatWasEnteredTheDayChosenIsWrittenInTheFormsFormatAndChoosingAnOptionAgainClearsIt() {
        openForm()
        compose.onNode(hasSetTextAction()).performTextInput("500")
        click("Next")
        await { shown("Date of the deposit *") }

        click("Back")
        await { shown("Amount *") }
        // Back returned to the first section with the typed amount still in it.
        compose.onNode(hasSetTextAction() and hasText("500")).assertExists()
        click("Next")
        await { shown("Date of the deposit *") }
        // The day's label starts with "Today, " on that day.
        compose.onNode(hasText("December 15, 2026", substring = true)).performClick()
        click("Next")
        await { shown("Into which account? *") }
        // The second tap on the same option clears the choice, so Submit then finds the required
        // field empty and sends nothing.
        click("Savings")
        click("Savings")
        click("Submit")
        await { shown("This field is required") }
        assertEquals(null, sentValues())

        click("Trading")
        click("Submit")
        await { sentValues() != null }
        // The chosen day is written as 2026-12-15, replacing the form's own date.
        assertEquals(mapOf("i-amount" to "500", "i-date" to "2026-12-15", "i-account" to "o-trading"), sentValues())
    }
}
