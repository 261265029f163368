/*
 * Builds a rounded, full-width card that stacks menu items in a centred column, together with the
 * items that go into it. Each item is a text button holding an optional leading icon, a label that
 * fills the rest of the row and an optional trailing icon, followed by a divider. Pressing an item
 * tints its background through the button's interaction source. There are three ways to make an
 * item. One takes the text, one resolves a string resource and forwards it, and one takes a
 * resource with both icons required.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ui.theme.Dimens
import ui.theme.branding

/** [enabled] turns vertical scrolling of the menu content on. */
@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.colors.surface),
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so the scroll position survives recomposition. With enabled false the modifier
    // stays attached but ignores user scrolling.
    val scrollState = rememberScrollState()
    // fillMaxWidth is chained after the caller's modifier, so a width the caller fixes there still
    // wins; fillMaxWidth only fills the space that width leaves.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.CornerRadius.card),
        colors = colors
    ) {
        // Padding comes before verticalScroll, so the horizontal inset stays fixed and is not part
        // of the scrolled content.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.Padding.horizontal)
                .verticalScroll(scrollState, enabled),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // content runs in ColumnScope, so items can use weight and alignment modifiers.
            // CardMenuItem's divider is emitted into this same column.
            content()
        }
    }
}

/** A divider is drawn below the item unless [hideDivider] is set. */
@Composable
fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.onSurface),
    color: Color = Color.LightGray
) {
    // Remembered and handed to TextButton, so the pressed state read below tracks that button's
    // own presses across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Turns true on press and false on release or cancel, and each change recomposes this item.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Highlights the item with [color] while it is pressed.
    val buttonModifier = if (isPressed) modifier.background(color) else modifier
    // The tint sits on the outer modifier, ahead of the button's own shape, so it is drawn as a
    // plain rectangle over the whole button area.
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = RoundedCornerShape(Dimens.CornerRadius.card),
        colors = colors,
        interactionSource = interactionSource
    ) {
        // This padding adds to the TextButton's own content padding instead of replacing it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.Padding.menuItem),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon emits nothing, so the label then starts at the row's start edge.
            leadingIcon?.invoke()
            // The weight takes up the remaining row width, which pushes trailingIcon to the far
            // end. textAlign then acts within that space.
            Text(
                text = text,
                modifier = Modifier.weight(1f, true),
                textAlign = textAlign,
                style = style
            )
            trailingIcon?.invoke()
        }
    }
    // The divider is emitted outside the TextButton, so it lands in the caller's layout, such as
    // the CardMenu Column.
    if (!hideDivider) {
        // Its thickness comes from Dimens; its colour stays the Material default.
        HorizontalDivider(thickness = Dimens.Divider.thickness)
    }
}

/**
 * Looks textRes up with stringResource during composition and hands every other argument to the
 * text overload, which draws the item.
 */
@Composable
fun CardMenuItem(
    modifier: Modifier = Modifier,
    textRes: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.onSurface)
) {
    // Color is not forwarded, so items built from a string resource always use the LightGray
    // default for the press highlight.
    CardMenuItem(
        modifier = modifier,
        text = stringResource(textRes),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
        hideDivider = hideDivider,
        textAlign = textAlign,
        style = style,
        colors = colors
    )
}

/** A menu item with a string resource and its two icons; [hideDivider] set leaves the divider out, as for the last item. */
@Composable
fun CardMenuItemRes(
    title: Int,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
) = CardMenuItem(textRes = title, leadingIcon = leadingIcon, trailingIcon = trailingIcon, onClick = onClick, hideDivider = hideDivider)
