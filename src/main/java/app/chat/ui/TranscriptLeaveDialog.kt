/*
 * Passes the transcript screen's leave dialog on to the shared alert dialog and supplies a loading
 * spinner for the same screen. The colour holder groups the eight colours the screen chooses for
 * that dialog.
 */
package app.chat.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The colours that the transcript screen picks for its leave dialog. */
data class TranscriptLeaveDialogColors(
    val content: Color,
    val text: Color,
    val title: Color,
    val body: Color,
    val confirm: Color,
    val confirmContainer: Color,
    val dismiss: Color,
    val dismissContainer: Color,
)

/**
 * The transcript screen's leave dialog: its title, message and confirm and dismiss labels, in that
 * order. Confirm leaves the screen ([onConfirm]); dismiss closes the dialog ([onDismiss]).
 * It is drawn as every messaging dialog is, in the branding's colours.
 */
@Composable
fun TranscriptLeaveDialog(
    modifier: Modifier,
    title: String,
    message: String,
    confirmLabel: String,
    dismissLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    colors: TranscriptLeaveDialogColors,
) = TelleTixAlertDialog(
    title = title,
    text = message,
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    dismissLabel = dismissLabel,
    confirmLabel = confirmLabel,
)

/**
 * No progress value is given, so the spinner is indeterminate and keeps turning until it leaves
 * composition.
 */
@Composable
fun LoadingIndicator(modifier: Modifier, color: Color, trackColor: Color) =
    CircularProgressIndicator(modifier = modifier, color = color, trackColor = trackColor)
