/*
 * Provides the transcript screen's save button, an icon tinted with the branding's action bar
 * colour and labelled from a string resource.
 */
package app.welrenix

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import ui.theme.branding
import ui.theme.icons

object WelreNixDefaults {
    /** The transcript's save button, which the permission gate runs. */
    fun launcher(): @Composable (onClick: () -> Unit) -> Unit = { onClick ->
        IconButton(onClick = onClick) {
            // The click action comes from the caller; the button only draws the icon and forwards
            // the tap.
            Icon(MaterialTheme.icons.save(), stringResource(R.string.saveTranscript), tint = MaterialTheme.branding.actionBar.icon)
        }
    }
}
