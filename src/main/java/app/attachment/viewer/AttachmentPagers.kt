/*
 * Supplies the attachment viewer's two page kinds and its action bar. The PDF and image pages
 * share one signature, so either can fill a page with the same scroll and close callbacks. Each
 * passes the current zoom scale to enableScroll and routes a dismissal to close. The footer works
 * on the optional file of the asset shown. Share and open are disabled when there is no file. Save
 * runs in a coroutine and confirms with a toast once it finishes.
 */
package app.attachment.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.chat.support.openFile
import app.chat.support.saveImageToGallery
import app.chat.support.shareFile
import app.chat.ui.SaveFileButtonScope
import attachments.AttachmentPreview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import java.io.File
import kotlinx.coroutines.launch
import ui.theme.branding

/** A PDF attachment in the viewer, page by page; a tap calls [close], a zoom other than 1 goes to [enableScroll]. */
@Composable
fun PdfAttachmentPage(file: File, enableScroll: (Float) -> Unit, close: () -> Unit, label: String) =
    PdfPager(Modifier.fillMaxSize(), file, onFraction = enableScroll, onAction = close, title = label)

/** An image attachment in the viewer: double tap or pinch zooms, a drag pans the zoomed image, a tap calls [close]. */
@Composable
fun ImageAttachmentPage(file: File, enableScroll: (Float) -> Unit, close: () -> Unit, label: String) =
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The preview is sized to the box's maximum constraints in pixels. Of each gesture only
        // the scale is passed on; the other two values are dropped.
        AttachmentPreview(
            attachment = file,
            contentDescription = label,
            zoomEnabled = true,
            rotationEnabled = false,
            panEnabled = true,
            size = IntSize(constraints.maxWidth, constraints.maxHeight),
            onGesture = { scale, _, _ -> enableScroll(scale) },
            onDismiss = close,
        )
    }

/** The viewer's action bar for the attachment shown: share it, save it to the device, open it in another app. */
@Composable
fun AttachmentFooter(attachment: FileAsset?, navigate: (TelleTixDestination) -> Unit, showToast: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null asset, or an asset without a file, disables the share and open buttons and makes the
    // save click do nothing.
    val file = attachment?.file
    // Resolved here during composition, because the coroutine below runs outside composition and
    // cannot call stringResource.
    val saved = stringResource(R.string.attachment_saved)
    Row(Modifier.fillMaxWidth().background(MaterialTheme.branding.actionBar.background), horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = { file?.let { context.shareFile(it) } }, enabled = file != null, content = ActionBarComposableSingletons.shareIcon)
        // The save runs in a scope tied to this composable, so leaving the screen cancels it. The
        // toast comes only after saveImageToGallery returns without throwing.
        with(SaveFileButtonScope { file?.let { scope.launch { saveImageToGallery(context, it); showToast(saved) } } }) {
            ActionBarComposableSingletons.saveButton(this)
        }
        IconButton(onClick = { file?.let { openFile(context, it) } }, enabled = file != null, content = ActionBarComposableSingletons.openIcon)
    }
}
