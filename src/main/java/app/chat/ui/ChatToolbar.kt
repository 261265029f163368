package app.chat.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The colours that the transcript screen picks for its leave dialog. */
data class ChatToolbarColors(
    val contentColor: Color,
    val saveDocIcon: Color,
    val saveDocText: Color,
    val saveImgIcon: Color,
    val saveImgText: Color,
    val shareIcon: Color,
    val shareText: Color,
    val copyIcon: Color,
)

/**
 * The transcript screen's leave dialog: its title, message and confirm and dismiss labels, in that
 * order. Confirm leaves the screen ([onBackClick]); dismiss closes the dialog ([onEnableActions]).
 * It is drawn as every messaging dialog is, in the branding's colours.
 */
@Composable
fun ChatToolbar(
    modifier: Modifier,
    saveDocMsg: String,
    saveImgMsg: String,
    shareMsg: String,
    copyText: String,
    onBackClick: () -> Unit,
    onEnableActions: () -> Unit,
    colorTheme: ChatToolbarColors,
) = TelleTixAlertDialog(
    title = saveDocMsg,
    text = saveImgMsg,
    onDismiss = onEnableActions,
    onConfirm = onBackClick,
    dismissLabel = copyText,
    confirmLabel = shareMsg,
)

@Composable
fun LoadingIndicator(modifier: Modifier, color: Color, trackColor: Color) =
    CircularProgressIndicator(modifier = modifier, color = color, trackColor = trackColor)
