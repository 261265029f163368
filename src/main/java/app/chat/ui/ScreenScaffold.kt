/*
 * Lays out a screen with a title bar, an optional back button, caller-supplied actions, a snackbar
 * host and the screen content. ScreenScaffoldWithTitleRes only looks up the title string and hands
 * everything else to ScreenScaffold. ScreenScaffold builds one showSnackbar function and passes it
 * to both the actions slot and the content lambda, so messages from either go to the same
 * SnackbarHostState. It also tracks the Job of the last snackbar so that a newer message replaces
 * an older one.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.chat.support.tintFor
import app.ui.StyleIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.theme.branding
import ui.theme.icons

// Same as ScreenScaffold, with the title taken from a string resource.
@Composable
fun ScreenScaffoldWithTitleRes(
    titleRes: Int,
    onBack: () -> Unit,
    navigationIcon: Painter? = MaterialTheme.icons.back,
    actions: @Composable RowScope.(showSnackbar: (String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.screenBackground,
    content: @Composable (PaddingValues, showSnackbar: (String) -> Unit) -> Unit,
) {
    // Every other argument is passed through unchanged, and the defaults here match
    // ScreenScaffold's, so leaving a parameter out gives the same result through either entry
    // point.
    ScreenScaffold(
        title = stringResource(titleRes),
        onBack = onBack,
        navigationIcon = navigationIcon,
        actions = actions,
        containerColor = containerColor,
        content = content,
    )
}

// Screen layout with a branded title bar, an optional navigation icon and a
// shared snackbar host. Taps anywhere on the screen clear the focus. Pass a
// non-null navigationIcon to render a back button; null hides the slot.
@Composable
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    navigationIcon: Painter? = MaterialTheme.icons.back,
    actions: @Composable RowScope.(showSnackbar: (String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.screenBackground,
    content: @Composable (PaddingValues, showSnackbar: (String) -> Unit) -> Unit,
) {
    // Remembered so the same host survives recompositions; a new host on each pass would drop the
    // snackbar it is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is tied to this composition, so leaving the screen cancels any snackbar coroutine
    // still running.
    val snackbarScope = rememberCoroutineScope()
    // Starts as null, so the first showSnackbar call has nothing to cancel.
    val snackbarJob = remember { mutableStateOf<Job?>(null) }
    // Cancel the job of the previous snackbar before launching a new one.
    fun showSnackbar(message: String) {
        // SnackbarHostState queues calls to showSnackbar, and each call suspends until its
        // snackbar is dismissed. Cancelling the earlier job makes the newest message take over at
        // once. For example, with three quick calls, only the third message stays on screen.
        snackbarJob.value?.cancel()
        // launch returns its Job at once, so the job is stored before the coroutine starts
        // running.
        snackbarJob.value = snackbarScope.launch { snackbarHostState.showSnackbar(message) }
    }
    // Read here during composition because the pointerInput block is not composable and cannot
    // read a CompositionLocal.
    val focusManager = LocalFocusManager.current
    // The Unit key means the tap detector is never restarted on recomposition, so it keeps the
    // focusManager captured on the first pass.
    Scaffold(
        modifier = Modifier.pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        title,
                        color = MaterialTheme.branding.topBar.titleColor,
                        style = MaterialTheme.typography.titleLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                navigationIcon = {
                    if (navigationIcon != null) {
                        // onBack can only be triggered through this button, so passing a null
                        // navigationIcon also leaves onBack unreachable.
                        IconButton(onClick = onBack) {
                            // The tint comes from tintFor, given the bar's icon colour and the
                            // painter.
                            Icon(
                                painter = navigationIcon,
                                contentDescription = stringResource(StyleIds.backContentDescription),
                                tint = tintFor(MaterialTheme.branding.topBar.iconColor, navigationIcon),
                            )
                        }
                    }
                },
                actions = { actions(::showSnackbar) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.branding.topBar.containerColor,
                ),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = containerColor,
    ) { padding -> content(padding, ::showSnackbar) }
}
