/*
 * Draws a bordered, rounded, vertically scrolling column that holds an optional attachment panel
 * above a multi-line text field. The caller owns the state: it passes in the text and the
 * attachments, gets each edit through onValueChange, and gets the list index of each removed
 * attachment through onIndexRemoved. Two paths keep the column scrolled to its end. One is a
 * global layout listener on the host view, and the other is an effect that reruns on each text
 * change. Both scroll only while canScrollForward is true.
 */
package app.richinput

import android.view.ViewTreeObserver

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui.R
import ui.theme.Dimens
import ui.theme.smiTheme

import sv.placeholder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RichInputField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    attachments: List<Any>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit
) {

    // One state drives the column's verticalScroll and both auto-scroll paths; its maxValue grows
    // as the panel and field take up more height.
    val scrollState = rememberScrollState()

    // The layout listener runs outside composition, so it needs this scope to start the suspend
    // scroll; the scope is cancelled when the composable leaves.
    val scope = rememberCoroutineScope()

    // Keeps the end of the field in view whenever the window layout changes.
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // The effect is keyed on the observer, so if the host view's observer changes, the old
    // listener is removed before a new one is added.
    DisposableEffect(viewTreeObserver) {

        // This runs on every layout pass of the window, for example when the keyboard opens or the
        // field grows by a line.
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener {
                scrollIfNeeded(scrollState, scope)
            }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Without this removal the observer would keep the listener alive and keep calling into a
        // cancelled scope.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // The effect restarts on each text change and does nothing when the column already sits at its
    // end, so each edit causes at most one scroll.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward) {
            scope.launch {
                scrollState.scrollToEnd()
            }
        }
    }

    // When disabled, the typed text is drawn transparent, and disabledPlaceholderColor below also
    // makes the placeholder text transparent.
    val textColor =
        if (enabled) {
            MaterialTheme.smiTheme.colors.primary
        } else {
            Color.Transparent
        }

    // Border and background come before verticalScroll, so they frame the visible viewport while
    // the content scrolls inside them.
    val containerModifier =
        modifier
            .fillMaxWidth()
            .border(
                width = Dimens.Border.width,
                color = MaterialTheme.smiTheme.colors.secondary,
                shape = RoundedCornerShape(Dimens.Corner.radius)
            )
            .background(
                color = MaterialTheme.smiTheme.colors.previewDefault,
                shape = RoundedCornerShape(Dimens.Corner.radius)
            )
            .verticalScroll(scrollState)

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An empty list adds no panel, so the field sits alone in the column.
        if (attachments.isNotEmpty()) {
            AttachmentPanel(attachments = attachments, onIndexRemoved = onIndexRemoved)
        }

        // The transparent container and indicator colours let the column's own background and
        // border act as the field's frame.
        TextField(
            value = text,
            onValueChange = {
                onValueChange(it)
            },
            modifier =
                Modifier
                    .fillMaxWidth(),
            enabled = enabled,
            textStyle =
                MaterialTheme.typography.bodyLarge.copy(
                    color = textColor
                ),
            placeholder = {
                Text(
                    stringResource(
                        R.string.input
                    ),
                    modifier =
                        Modifier.then(
                            if (!enabled) {
                                // This modifier is applied only while the field is disabled; when
                                // the field is enabled the plain Modifier is passed instead.
                                Modifier.placeholder(
                                    MaterialTheme.smiTheme.loadingColors.highlight,
                                    RoundedCornerShape(Dimens.Corner.radius)
                                )
                            } else {
                                Modifier
                            }
                        )
                )
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors =
                TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = MaterialTheme.smiTheme.colors.hint,
                    unfocusedPlaceholderColor = MaterialTheme.smiTheme.colors.hint,
                    disabledPlaceholderColor = Color.Transparent
                )
        )
    }
}

/**
 * Repeated layout passes while already at the end launch no coroutine, because of the
 * canScrollForward check.
 */
private fun scrollIfNeeded(scrollState: ScrollState, scope: CoroutineScope) {
    if (scrollState.canScrollForward) {
        scope.launch {
            scrollState.scrollToEnd()
        }
    }
}
