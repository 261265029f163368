/*
 * Shows content either inside a titled scaffold or alone in a full-screen dialog, and lets the
 * user switch between the two. One remembered boolean drives two AnimatedVisibility blocks with
 * opposite visibility, so one fades in as the other fades out. On each recomposition, each mode
 * builds an ImmersiveScreenScope holding the current flag, a toggle that flips it and a snack bar
 * callback.
 */
package app.chat.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat.support.configureDialogWindow
import app.chat.support.subtleClickable
import androidx.compose.material3.MaterialTheme
import ui.theme.getIcons

/**
 * The content lambda gets the scope as a parameter; the overload below adapts a receiver-style
 * lambda to this form.
 */
@Composable
fun ImmersiveScreen(
  @StringRes titleRes: Int,
  onClose: () -> Unit,
  content: @Composable (ImmersiveScreenScope) -> Unit,
  initiallyImmersive: Boolean = false,
) {
  // Keyed on initiallyImmersive, so a new value for that parameter discards the current mode and
  // starts again from it.
  val immersive = remember(initiallyImmersive) { mutableStateOf(initiallyImmersive) }

  // The two branches are opposite halves of one flag. During the fade both are composed at once,
  // each with its own copy of content, so remembered state inside content does not carry across a
  // mode switch.
  androidx.compose.animation.AnimatedVisibility(
    visible = !isImmersive(immersive),
    enter = androidx.compose.animation.fadeIn(),
    exit = androidx.compose.animation.fadeOut(),
  ) {
    // Tapping anywhere on the normal screen enters immersive mode.
    DefaultScreen(stringResource(titleRes), {
      // Only ever sets the flag to true; the scope's toggleMode instead flips whatever the current
      // value is.
      setImmersive(immersive, true)
    }, onClose) { showSnackBar ->
      content(ImmersiveScreenScope(isInImmersiveMode = isImmersive(immersive), toggleMode = {
        setImmersive(
          immersive,
          !isImmersive(
            immersive
          )
        )
      }, showSnackBar = showSnackBar))
    }
  }
  // Visible exactly when the first block is hidden, so at rest only one mode is on screen.
  androidx.compose.animation.AnimatedVisibility(
    visible = isImmersive(immersive),
    enter = androidx.compose.animation.fadeIn(),
    exit = androidx.compose.animation.fadeOut(),
  ) {
    // A back press or a tap anywhere in the dialog returns to the normal screen.
    ImmersiveDialog({
      // Only ever clears the flag, which hides this dialog block and shows the scaffold again.
      setImmersive(immersive, false)
    }) {
      // The dialog has no scaffold, so snack bar requests are dropped here.
      content(ImmersiveScreenScope(isInImmersiveMode = isImmersive(immersive), toggleMode = {
        setImmersive(
          immersive,
          !isImmersive(
            immersive
          )
        )
      }, showSnackBar = {}))
    }
  }
}

/** The viewer's form: the title by [titleRes], and [immersiveScreen] with the scope as its receiver. */
@Composable
fun ImmersiveScreen(titleRes: Int, close: () -> Unit, immersiveScreen: @Composable ImmersiveScreenScope.() -> Unit) =
  ImmersiveScreen(titleRes = titleRes, onClose = close, content = { it.immersiveScreen() })

@Composable
private fun DefaultScreen(
  title: String,
  onClick: () -> Unit,
  onBack: () -> Unit,
  content: @Composable ((showSnackBar: (String) -> Unit) -> Unit),
) {
  // Icons are resolved from the theme here. The scaffold hands back its inner padding and its
  // snack bar function for the body to use.
  ScreenScaffold(title, onBack, MaterialTheme.getIcons().resolve()) { innerPadding, showSnackBar ->
    Column(
      modifier = Modifier
        .subtleClickable(onClick)
        .padding(innerPadding)
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      content(showSnackBar)
    }
  }
}

/**
 * Reads through MutableState, so the composable that calls it subscribes to the flag and
 * recomposes when it changes.
 */
private fun isImmersive(state: MutableState<Boolean>): Boolean {
  return state.value
}

/**
 * Writing the value schedules recomposition of every reader, which flips both AnimatedVisibility
 * blocks at once.
 */
private fun setImmersive(state: MutableState<Boolean>, value: Boolean) {
  state.value = value
}

@Composable
private fun ImmersiveDialog(
  onDismiss: () -> Unit,
  content: @Composable () -> Unit,
) {
  // With both flags off the dialog can fill the whole screen and draw behind the system bars.
  Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
  ) {
    // Runs on every recomposition of the dialog content, with the dialog's own view.
    configureDialogWindow(LocalView.current)
    // This full-size clickable box is what turns any tap in the dialog into a dismissal; content
    // is centred inside it.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .subtleClickable(onDismiss),
      contentAlignment = Alignment.Center,
    ) {
      content()
    }
  }
}
