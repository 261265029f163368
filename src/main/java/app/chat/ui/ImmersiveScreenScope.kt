/*
 * Holds the immersive-mode flag with callbacks for toggling the mode and showing a snackbar
 * message.
 */
package app.chat.ui

data class ImmersiveScreenScope(
  val isInImmersiveMode: Boolean,
  val toggleMode: () -> Unit,
  val showSnackBar: (String) -> Unit,
)
