/*
 * Holds the attachment viewer's action bar composables as fields of one object, so each lambda is
 * created once and the same instance is passed on every recomposition. Each icon reads its painter
 * from the theme icon set and its description from a string resource. Its tint comes from tintFor,
 * given the branding icon color and that same painter.
 */
package app.attachment.viewer

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.support.tintFor
import app.chat.ui.SaveFileButtonScope
import app.ui.StyleIds
import ui.theme.getBranding
import ui.theme.getIcons

/** Stable lambda cache for AttachmentViewer ActionBar composables. */
object ActionBarComposableSingletons {
    /**
     * Reads the leading action painter twice, once to draw and once for tintFor, so the tint is
     * worked out for the icon actually shown.
     */
    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = getIcons(MaterialTheme).leadingActionIcon,
            contentDescription = stringResource(StyleIds.styleUpperY),
            tint = tintFor(getBranding(MaterialTheme).colors().iconColor(), getIcons(MaterialTheme).leadingActionIcon),
        )
    }

    /**
     * saveButton also uses this lambda as its content, so changes here show in that button too.
     */
    val saveIcon: @Composable () -> Unit = {
        Icon(
            painter = getIcons(MaterialTheme).saveFileIcon,
            contentDescription = stringResource(StyleIds.styleUpperX),
            tint = tintFor(getBranding(MaterialTheme).colors().iconColor(), getIcons(MaterialTheme).saveFileIcon),
        )
    }

    /**
     * The button takes its onClick from SaveFileButtonScope and reuses saveIcon as content, so the
     * save icon is built from a single held lambda.
     */
    val saveButton: @Composable SaveFileButtonScope.() -> Unit = {
        IconButton(
            onClick = onClick,
            content = saveIcon,
        )
    }

    /**
     * Built the same way as shareIcon, but with the trailing action painter.
     */
    val openIcon: @Composable () -> Unit = {
        Icon(
            painter = getIcons(MaterialTheme).trailingActionIcon,
            contentDescription = stringResource(StyleIds.styleUpperZ),
            tint = tintFor(getBranding(MaterialTheme).colors().iconColor(), getIcons(MaterialTheme).trailingActionIcon),
        )
    }


}
