/*
 * Renders text with clickable links through a platform TextView hosted in Compose, with Linkify
 * finding the links. The update block copies colours and the text style onto the view. Font size
 * goes in as its raw unit value, so 16 sp sets a textSize of 16, which TextView reads as sp.
 */
package app.chat.ui

import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AutoLinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = color,
    style: TextStyle = LocalTextStyle.current,
    selectable: Boolean = false
) {
    // The context is read during composition, so the TextView is created with the hosting context.
    // The remember has no key, so this call site keeps the same view for as long as it stays
    // composed.
    val ctx = LocalContext.current
    // The remembered TextView is what factory returns; update reapplies every property on each
    // recomposition.
    val tv = remember { TextView(ctx) }
    // autoLinkMask is set before text because links are detected when text is assigned. Letter
    // spacing is scaled, for example 0.5 becomes 0.04 em.
    AndroidView(
        factory = { tv },
        update = { view ->
            view.autoLinkMask = Linkify.ALL
            view.setTextIsSelectable(selectable)
            view.linksClickable = true
            view.setTextColor(color.toArgb())
            view.setLinkTextColor(linkColor.toArgb())
            view.textSize = style.fontSize.value
            view.letterSpacing = (style.letterSpacing.value * 0.08f)
            view.setLineSpacing(style.lineHeight.value, 0.78f)
            view.text = text
        },
        modifier = modifier
    )
}
