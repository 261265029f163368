/*
 * Shows a bottom-anchored dialog with gallery, camera and PDF options for adding chat attachments,
 * allowing at most five in total. BottomSheetMenu registers its activity-result launchers first
 * and returns early when hidden only after that. Each menu item checks the remaining slots through
 * ensureAttachmentAllowed, launches its picker and then dismisses the menu. Picker results reach
 * the caller through onAttachmentsUpdated, inside a coroutine. The camera path chains a permission
 * request, a photo URI held in state and the TakePicture contract.
 */
package app.richinput

import android.Manifest
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.chat.support.FileUtilsExt
import app.chat.ui.CardMenu
import app.chat.ui.CardMenuItem
import app.chat.ui.CardMenuItemRes
import app.ui.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.MaterialTheme
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import kotlinx.coroutines.launch
import ui.theme.Dimens

/**
 * The caller passes how many attachments already exist. For example, an attachmentCount of 3
 * leaves 2 slots, so the gallery allows picking two images and the file picker keeps only the
 * first two results.
 */
@Composable
fun BottomSheetMenu(
    visible:                    Boolean,
    attachmentCount:            Int,
    onDismiss:                  () -> Unit,
    onAttachmentsUpdated:       (List<Uri>) -> Unit,
    properties:                 DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {

    val context                 = LocalContext.current
    val coroutineScope          = rememberCoroutineScope()

    // Number of attachments that may still be added, at most 5
    val remainingAttachmentCount = (5 - attachmentCount).coerceIn(0, 5)

    val documentLauncher        = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        coroutineScope.launch {
            // Cancelling yields an empty list, which is still passed to the callback. Files beyond
            // the slots left are dropped.
            onAttachmentsUpdated(uris.take(remainingAttachmentCount))
        }
    }

    // The picker depends on the slots left. With 1 slot it uses single-item PickVisualMedia, and
    // with 2 to 5 it uses PickMultipleVisualMedia with that maximum, since the multiple picker
    // needs more than one item. With 0 slots there is no launcher, and the gallery item only shows
    // the limit toast.
    val mediaPickerLauncher     = when {
        remainingAttachmentCount == 1 -> {
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                coroutineScope.launch {
                    // A cancelled single pick yields null, which becomes an empty list here.
                    onAttachmentsUpdated(listOfNotNull(uri))
                }
            }
        }

        remainingAttachmentCount in 2..5 -> {
            rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(remainingAttachmentCount)) { pickedUris ->
                coroutineScope.launch {
                    onAttachmentsUpdated(pickedUris)
                }
            }
        }
        else                          -> null
    }

    // Holds the URI handed to the camera between launch and result, because the TakePicture
    // callback only reports success as a Boolean.
    val targetImageUri          = remember { mutableStateOf<Uri?>(null) }
    fun getTargetImageUri()     = targetImageUri.value
    fun setTargetImageUri(uri: Uri?) { targetImageUri.value = uri }

    // The stored URI is forwarded and cleared only when the capture succeeded. On cancel or
    // failure nothing is sent and the URI stays set until the next camera launch replaces it.
    val takePictureLauncher     = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            coroutineScope.launch {
                onAttachmentsUpdated(listOfNotNull(getTargetImageUri()))
                setTargetImageUri(null)
            }
        }
    }

    // The camera opens only after the permission is granted. A denial ends the flow silently.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            coroutineScope.launch {
                // A fresh URI is created for every capture and stored before launching, so the
                // result callback can read it.
                FileUtilsExt.createNewPhotoUri(context).also {
                    setTargetImageUri(it)
                    takePictureLauncher.launch(it)
                }
            }
        }
    }

    // Every item calls onDismiss right after launching, so the menu is usually hidden while a
    // picker is open. The launchers above are set up before this return, so their callbacks still
    // receive results after the menu is hidden.
    if (!visible) return

    BottomDialogContainer(
        properties          = properties,
        onDismiss           = onDismiss,
        content             = {
            CardMenuItemRes(
                title       = R.string.attachment_gallery,
                leadingIcon = BottomSheetMenuSlots.galleryIcon,
                trailingIcon = BottomSheetMenuSlots.galleryArrow,
                onClick     = {
                    ensureAttachmentAllowed(context, remainingAttachmentCount) {
                        // Requests images only. Both the single and multiple launchers accept this
                        // request type.
                        mediaPickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                    onDismiss()
                }
            )

            CardMenuItemRes(
                title       = R.string.attachment_camera,
                leadingIcon = BottomSheetMenuSlots.cameraIcon,
                trailingIcon = BottomSheetMenuSlots.cameraArrow,
                onClick     = {
                    ensureAttachmentAllowed(context, remainingAttachmentCount) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    onDismiss()
                }
            )

            CardMenuItemRes(
                title       = R.string.attachment_file,
                leadingIcon = BottomSheetMenuSlots.fileIcon,
                trailingIcon = BottomSheetMenuSlots.fileArrow,
                hideDivider = true,
                onClick     = {
                    ensureAttachmentAllowed(context, remainingAttachmentCount) {
                        // The PDF MIME type is the content filter for the document picker.
                        documentLauncher.launch(FileAsset.PdfAsset.PdfMimeType.PDF.value)
                    }
                    onDismiss()
                }
            )
        }
    )
}

/**
 * Wraps the caller's items in a full-screen dialog laid out like a bottom sheet, with a separate
 * Cancel card below.
 */
@Composable
private fun BottomDialogContainer(
    properties  : DialogProperties,
    onDismiss   : () -> Unit,
    content     : @Composable ColumnScope.() -> Unit
) {

    Dialog(
        onDismissRequest    = onDismiss,
        properties          = properties,
    ) {

        // Reaches the dialog's window through the parent of the content view. If that parent is
        // not a DialogWindowProvider, the dim amount is left unchanged.
        val view                = LocalView.current.parent as? DialogWindowProvider

        view?.window?.setDimAmount(0.2f)


        // Fills the screen with padding and aligns the cards to the bottom centre.
        Box(
            modifier            = Modifier.fillMaxSize().padding(Dimens.Spacing.standard),
            contentAlignment    = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.standard)
            ) {
                // The caller's items share one card, and Cancel sits in its own card beneath them,
                // spaced by the standard gap.
                CardMenu(content = content)

                CardMenu(
                    content         = {
                        CardMenuItem(
                            text        = stringResource(R.string.cancel),
                            onClick     = onDismiss,
                            hideDivider = true,
                            style       = MaterialTheme.typography.labelLarge
                        )
                    }
                )
            }
        }

    }

}

/**
 * Runs onAllowed only when 1 to 5 slots remain. Otherwise it shows the limit toast. The caller
 * clamps the count to 0..5, so in practice only 0 reaches the toast.
 */
private fun ensureAttachmentAllowed(
    context            : Context,
    remainingAttachmentCount   : Int,
    onAllowed          : () -> Unit
) {
    when {
        remainingAttachmentCount in 1..5 -> onAllowed()
        else          -> Toast.makeText(context, context.getString(R.string.attachment_limit_reached), Toast.LENGTH_SHORT).show()
    }
}
