/*
 * Puts a runtime permission check between a composable trigger and its action, asking the system
 * through the activity result API only when needed.
 */
package app.chat.ui

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Shows [launcher]; its click runs [onGranted] once [permission] is held, asking for it first when it
 * is not, and runs [onDenied] when it is refused. A null permission needs no asking.
 */
@Composable
fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    launcher: @Composable (onClick: () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // Registered during composition, as the activity result API requires. Its callback runs once
    // the system returns the user's answer.
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onDenied()
    }
    launcher {
        // Checked at click time, not during composition, so a permission granted since the last
        // recomposition is picked up.
        if (permission == null || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            request.launch(permission)
        }
    }
}
