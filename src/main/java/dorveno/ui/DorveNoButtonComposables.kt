/*
 * Supplies button content that shows the pre-chat label text, padded horizontally, in the theme's
 * large label style.
 */
package dorveno.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.R
import ui.theme.Dimens

/**
 * Holds the content as a value, so callers can pass it straight into a button's content slot.
 */
internal object DorveNoButtonComposables {

    /**
     * The label string is read from resources each time this content is composed.
     */
    internal val buttonContent: @Composable (RowScope.() -> Unit) = {
        val labelModifier = Modifier.padding(horizontal = Dimens.Button.labelSpacing)
        Text(
            text = stringResource(id = R.string.pre_chat_button_label),
            modifier = labelModifier,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
