/*
 * Shows a branded Material 3 alert dialog with a title, a body text and confirm and dismiss
 * buttons. The resource-id variant resolves each string id and hands off to the String variant,
 * which builds the AlertDialog. Button, title, body and background colours come from
 * MaterialTheme.getBranding(). The title slot also lightens the dim behind the dialog.
 */
package app.chat.ui

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.ui.StyleIds
import ui.theme.getBranding

/**
 * Takes string resource ids instead of text. The button labels default to the StyleIds ids.
 */
@Composable
fun TelleTixAlertDialogRes(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes dismissRes: Int = StyleIds.dismissText,
    @StringRes confirmRes: Int = StyleIds.confirmText,
    properties: DialogProperties = DialogProperties()
) {
    // The strings are resolved during composition, so a locale change recomposes with the new
    // text.
    TelleTixAlertDialog(
        title = stringResource(id = titleRes),
        text = stringResource(id = textRes),
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        dismissLabel = stringResource(id = dismissRes),
        confirmLabel = stringResource(id = confirmRes),
        properties = properties
    )
}

/**
 * The default labels call stringResource in their default values, which works only because this
 * function is itself composable.
 */
@Composable
fun TelleTixAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissLabel: String = stringResource(id = StyleIds.dismissText),
    confirmLabel: String = stringResource(id = StyleIds.confirmText),
    properties: DialogProperties = DialogProperties()
) {
    // Both onDismissRequest and the dismiss button run onDismiss, so a back press or an outside
    // tap acts like pressing dismiss when the DialogProperties allow those. The title slot reads
    // the dialog's own view. If its parent is a DialogWindowProvider, the window dim is set to
    // 0.2f; otherwise the safe cast skips it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.getBranding().colors.action
                )
            ) { Text(confirmLabel) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.getBranding().colors.action
                )
            ) { Text(dismissLabel) }
        },
        title = {
            val view = LocalView.current
            (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.getBranding().colors.titleText
            )
        },
        text = {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.getBranding().colors.bodyText
            )
        },
        containerColor = MaterialTheme.getBranding().colors.background,
        properties = properties
    )
}
