/*
 * Tests the attachment flow end to end on the graph that GraphTest hosts. Device files are written
 * under the app's files dir and handed over as FileProvider content URIs, the way a picker returns
 * them. The composer's menu is driven through Compose semantics, and picker or camera results are
 * fed back through Robolectric's activity shadow. The helpers depend on order: choose starts an
 * activity for result, and pick must consume it with nextStartedActivityForResult before
 * delivering the ClipData. What was sent is checked on the server by reading the attachments out
 * of the conversation's entries.
 */
package com.salesforce.android.smi.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Attachments: picked from the composer's menu, sent, previewed in the feed and viewed full screen. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest : GraphTest() {
    private fun openConversation() {
        // Waiting for the seeded join entry ensures the composer and its Attach button exist
        // before any click.
        hostGraph()
        await { shown("Asha joined") }
    }

    /**
     * A file of the device's, as the content uri that a picker hands back. Its content is handed
     * to the resolver directly: Robolectric cannot close a provider's file descriptors on Java 17.
     */
    private fun deviceFile(name: String): Uri {
        // Each file holds "content of " plus its name, which the first test reads back from the
        // uploaded copy. getUriForFile throws unless a FileProvider is declared with this
        // authority and a path covering the smi directory.
        val file = File(activity.filesDir, "smi/$name").apply { parentFile!!.mkdirs(); writeText("content of $name") }
        return FileProvider.getUriForFile(activity, "${activity.packageName}.com.salesforce.android.smi.ui", file)
            .also { shadowOf(activity.contentResolver).registerInputStream(it, file.inputStream()) }
    }

    /** Chooses [item] in the attachment menu. */
    private fun choose(item: String) {
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText(item).performClick()
    }

    /** Chooses [item] and hands the picker's result back with [uris], of which the first [kept] are added. */
    private fun pick(item: String, vararg uris: Uri, kept: Int = uris.size) {
        choose(item)
        val request = shadowOf(activity).nextStartedActivityForResult
        // All uris travel in one ClipData: the first builds the clip and the rest are added as
        // items, so picking three files yields a three-item clip. At least one uri is required,
        // since uris[0] is read.
        val result = Intent().apply { clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Only the first kept names are awaited. Callers check the dropped ones themselves, as the
        // slots test does for c.pdf.
        uris.take(kept).forEach { uri -> await { shown(uri.lastPathSegment!!) } }
    }

    private fun send(count: Int) {
        compose.onNodeWithContentDescription("Send").performClick()
        // The count is the server's total over all entries, so it is cumulative: a second send
        // after send(1) waits for 2.
        await { attachments().size == count }
    }

    /** The attachments of the conversation's entries on the server, oldest first. */
    private fun attachments(): List<JsonObject> = server.conversation(conversationId)!!.getAsJsonArray("entries")
        .mapNotNull { it.asJsonObject.getAsJsonObject("payload").getAsJsonObject("message")?.getAsJsonArray("attachments") }
        .flatMap { list -> list.map { it.asJsonObject } }

    @Test
    fun picturesAndADocumentPickedFromTheMenuAreSentAndShownInTheFeed() {
        openConversation()

        // Two images and one document make three pending attachments before anything is sent.
        pick("Gallery", deviceFile("front.png"), deviceFile("back.png"))
        pick("File", deviceFile("statement.pdf"))
        // Tapping the chip removes back.png, which leaves front.png and statement.pdf; hence
        // send(2).
        compose.onNodeWithText("back.png").performClick()
        await { !shown("back.png") }
        send(2)

        // Keyed by MIME type, with exactly one attachment of each of the two types expected.
        val sent = attachments().associateBy { it.get("mimeType").asString }
        assertEquals(setOf("image/png", "application/pdf"), sent.keys)
        // The uploaded document, fetched from the URL the server recorded, must hold the bytes
        // that deviceFile wrote.
        assertArrayEquals("content of statement.pdf".toByteArray(), URL(sent.getValue("application/pdf").get("url").asString).readBytes())
        sent.values.forEach { attachment -> await { shown(attachment.get("name").asString) } }
    }

    @Test
    fun theCameraAsksForItsPermissionThenTakesAPictureIntoANewFile() {
        openConversation()

        choose("Camera")
        // The screen must ask for the camera permission first, and for nothing else.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set on the shadow, and then the screen's callback is invoked by hand with
        // the same request code and a GRANTED result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // The permission's own request stays among the started activities: wait for the capture itself.
        await { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        // The capture intent names the output uri in EXTRA_OUTPUT. That is why RESULT_OK with no
        // data intent is enough, and why the new file's last path segment is what the composer
        // shows.
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        await { shown(photo.lastPathSegment!!) }
    }

    @Test
    fun aSixthAttachmentIsRefused() {
        openConversation()
        // Five photos fill every slot.
        pick("Gallery", *(1..5).map { deviceFile("photo-$it.png") }.toTypedArray())

        choose("Gallery")

        // A sixth choice is refused with a toast, and no picker is started.
        assertEquals("You can attach up to 5 files", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun documentsPickedBeyondTheSlotsLeftAreNotAdded() {
        openConversation()
        pick("Gallery", *(1..3).map { deviceFile("photo-$it.png") }.toTypedArray())

        // Three photos leave two slots, so of three documents only a.pdf and b.pdf are added; kept
        // = 2 waits for just those.
        pick("File", deviceFile("a.pdf"), deviceFile("b.pdf"), deviceFile("c.pdf"), kept = 2)

        assertFalse(shown("c.pdf"))
    }

    @Test
    fun aPreviewOpensTheViewerAtItsAttachmentWhichIsSharedThenClosed() {
        val graph = hostGraph()
        await { shown("Asha joined") }
        pick("Gallery", deviceFile("front.png"))
        send(1)
        // Spaces the two sends apart in time before the second pick.
        Thread.sleep(5)
        pick("Gallery", deviceFile("back.png"))
        send(2)
        // attachments() is oldest first, so older is the one sent by the first send.
        val (older, newer) = attachments()
        await { shown(newer.get("name").asString) }

        // Newest first in the viewer: the older one is its second page.
        compose.onNodeWithContentDescription(older.get("name").asString).performClick()
        await { shown("Attachment") && shown("Share") }
        compose.onNodeWithContentDescription("Share").performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared file's name starts with the tapped attachment's id, which shows the viewer
        // shares the page it opened at rather than the newest one.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment!!.startsWith(older.get("id").asString))

        compose.onNodeWithContentDescription("Back").performClick()
        await { shown("Attach") && !shown("Attachment") }
        // After Back there is no previous entry, so the viewer was popped and the conversation is
        // again the only destination.
        assertNull(graph.navController.previousBackStackEntry)
    }
}
