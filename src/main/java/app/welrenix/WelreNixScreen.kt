/*
 * Shows a transcript file and guards leaving it behind a confirmation dialog. WelreNixRoute gets a
 * ConversationFlowHost, collects its Result<File> state, starts the transcript load once, and
 * passes the state to WelreNixScreen. WelreNixScreen chooses what to show from two inputs: its own
 * leaveDialogShown flag and the Result case. When the dialog is hidden, it shows a loading
 * indicator, a PDF pager with save and share actions, or an unavailable message. Saving runs in a
 * coroutine behind a permission gate and reports back through the scaffold's snackbar.
 */
package app.welrenix

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import torvolin.GlobalState
import java.io.File
import kotlinx.coroutines.launch
import app.chat.support.openFile
import app.chat.support.saveImageToGallery
import app.chat.support.shareFile
import app.chat.support.tintFor
import app.attachment.viewer.PdfPager
import app.chat.ui.ScreenScaffold
import app.chat.ui.TranscriptLeaveDialog
import app.chat.ui.TranscriptLeaveDialogColors
import app.chat.ui.LoadingIndicator
import app.chat.ui.PermissionGate
import app.ui.StyleIds
import ui.theme.Dimens
import ui.theme.branding
import ui.theme.icons

/** Entry point of the transcript viewer: loads the transcript through its view model and shows it. */
@Composable
fun WelreNixRoute(
    globalState: GlobalState,
    onExit: () -> Unit = { globalState.navigate(TelleTixDestination.PopBackStack) }
) {
    val context = LocalContext.current
    // The factory runs only when no ConversationFlowHost exists yet for the current
    // ViewModelStoreOwner, so a later globalState is not passed to the view model that is reused.
    val viewModel: ConversationFlowHost = viewModel(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationFlowHost(globalState) as T
    })
    // Collection is tied to the lifecycle, so updates pause while the screen is below STARTED and
    // the last value is kept.
    val result by viewModel.state.collectAsStateWithLifecycle()
    // The title is read here because stringResource can only be called from composable code, and
    // loadTranscript is called from a coroutine.
    val title = stringResource(StyleIds.transcriptTitle)

    // The Unit key starts the load once each time this route enters composition; recompositions do
    // not start it again.
    LaunchedEffect(Unit) { viewModel.loadTranscript(context, title) }

    // The screen gets only the current result and the exit callback, so it has no direct link to
    // the view model.
    WelreNixScreen(result, onExit)
}

/**
 * The screen calls onBack only from the dialog's confirm action; both back paths just toggle the
 * dialog.
 */
@Composable
private fun WelreNixScreen(
    result: Result<File>,
    onBack: () -> Unit
) {
    // remember keeps the flag across recompositions but not across activity recreation, so the
    // dialog closes after a configuration change.
    var leaveDialogShown by remember { mutableStateOf(false) }
    // With the handler always enabled, system back never leaves this screen. It only toggles the
    // leave dialog, so leaving goes through the dialog's confirm.
    BackHandler(true) { leaveDialogShown = !leaveDialogShown }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    // The top bar's back button toggles the same flag as system back, so a second press on either
    // one hides the dialog again.
    ScreenScaffold(
        title = stringResource(StyleIds.transcriptTitle),
        onBack = { leaveDialogShown = !leaveDialogShown },
        containerColor = MaterialTheme.branding.palette.content
    ) { innerPadding, showSnackBar ->
        LaunchedEffect(result.data) {
            // Sits outside the leaveDialogShown branch, so the file opens whenever data changes
            // to a non-null value, even while the dialog is shown.
            result.data?.let { file -> openFile(ctx, file) }
        }

        // The dialog replaces the whole content, including the pager.
        if (leaveDialogShown) {
            TranscriptLeaveDialog(
                Modifier.padding(innerPadding),
                title = stringResource(StyleIds.transcriptDialogTitle),
                message = stringResource(StyleIds.transcriptDialogMessage),
                confirmLabel = stringResource(StyleIds.transcriptDialogConfirm),
                dismissLabel = stringResource(StyleIds.transcriptDialogDismiss),
                onConfirm = onBack,
                onDismiss = { leaveDialogShown = false },
                colors = TranscriptLeaveDialogColors(
                    content = MaterialTheme.branding.palette.content, text = MaterialTheme.branding.palette.text, title = MaterialTheme.branding.palette.title,
                    body = MaterialTheme.branding.palette.body, confirm = MaterialTheme.branding.palette.confirm, confirmContainer = MaterialTheme.branding.palette.confirmContainer,
                    dismiss = MaterialTheme.branding.palette.dismiss, dismissContainer = MaterialTheme.branding.palette.dismissContainer
                )
            )
        } else {
            // Success uses Top so the weighted pager fills the height left over from the action
            // row. Empty and Error fall to SpaceAround, which places their single Text near the
            // middle.
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                verticalArrangement = when (result) {
                    is Result.Loading -> Arrangement.Center
                    is Result.Success -> Arrangement.Top
                    else -> Arrangement.SpaceAround
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Here each case is listed by name, while the arrangement above uses else for
                // Empty and Error.
                when (result) {
                    is Result.Loading -> LoadingIndicator(
                        Modifier.padding(Dimens.Spacing.medium),
                        MaterialTheme.branding.palette.progress, MaterialTheme.branding.palette.progressTrack
                    )
                    is Result.Success -> {
                        // Inside this branch result is smart-cast to Success, so result.data is a
                        // non-null File; weight(1f) gives the pager whatever height the Row does
                        // not use.
                        PdfPager(modifier = Modifier.weight(1f), file = result.data)
                        Row(
                            modifier = Modifier.fillMaxWidth().background(MaterialTheme.branding.actionBar.background),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both strings are resolved during composition because the callbacks
                            // below run outside it and cannot call stringResource.
                            val permissionDeniedText = stringResource(StyleIds.storagePermissionDenied)
                            val savedText = stringResource(StyleIds.transcriptSaved)
                            // Writing to shared storage needs an explicit permission only before Android 10
                            val storagePermission = if (Build.VERSION.SDK_INT < 29) Manifest.permission.WRITE_EXTERNAL_STORAGE else null
                            // The arguments, by position, are the permission (null from API 29
                            // on), the callback on denial, the callback on grant, and the launcher
                            // from WelreNixDefaults.
                            PermissionGate(storagePermission, { showSnackBar(permissionDeniedText) },
                                {
                                    // The screen's remembered scope is cancelled when the screen
                                    // leaves composition, which also stops a save that has not
                                    // finished.
                                    scope.launch {
                                        saveImageToGallery(ctx, result.data)
                                        // The snackbar is shown only after saveImageToGallery
                                        // returns; if it throws, no confirmation appears.
                                        showSnackBar(savedText)
                                    }
                                },
                                WelreNixDefaults.launcher()
                            )
                            // One string serves as both the share label and the icon's content
                            // description.
                            val shareText = stringResource(StyleIds.shareTranscript)
                            IconButton(onClick = { ctx.shareFile(result.data, shareText) }) {
                                // The tint comes from tintFor, given the action bar's icon color
                                // and the share icon itself.
                                Icon(
                                    MaterialTheme.icons.share(),
                                    contentDescription = shareText,
                                    tint = tintFor(MaterialTheme.branding.actionBar.icon, MaterialTheme.icons.share())
                                )
                            }
                        }
                    }
                    is Result.Empty, is Result.Error -> Text(
                        stringResource(StyleIds.transcriptUnavailable),
                        color = MaterialTheme.branding.palette.text,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
