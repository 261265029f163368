/*
 * Hides the status and navigation bars of the window behind a Compose dialog, which it finds
 * through the view's parent, and sets that window's dim amount.
 */
package app.chat.support

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Always passes show = false, so it hides the bars; the default dimAmount of 1 fully dims what
 * lies behind the dialog.
 */
fun View.getInsetsController(dimAmount: Float = 1f) = resolveInsetsController(
    show = false,
    dimAmount = dimAmount
)

/** Hides the system bars over a full-screen dialog's content. */
fun configureDialogWindow(view: View) {
    view.getInsetsController()
}

private fun View.resolveInsetsController(
    show: Boolean,
    dimAmount: Float,
): WindowInsetsControllerCompat? {
    // Only a direct parent that implements DialogWindowProvider works; any other view returns null
    // and changes nothing.
    val dialogWindowProvider: DialogWindowProvider = parent as? DialogWindowProvider ?: return null
    return dialogWindowProvider.window?.apply {
        setDimAmount(dimAmount)
    }?.let { window ->
        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).apply {
            if (show) {
                show(WindowInsetsCompat.Type.statusBars())
                show(WindowInsetsCompat.Type.navigationBars())
            } else {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
            }
            // With the bars hidden, a swipe brings them back only for a moment.
            systemBarsBehavior = if (show) {
                WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            } else {
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
}
