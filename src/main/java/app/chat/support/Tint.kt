/*
 * Picks an icon tint: bitmap painters get Color.Unspecified, so no tint, and other painters and
 * vector icons get the given default colour.
 */
package app.chat.support

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

fun Painter.tintOrDefault(defaultColor: Color): Color =
    if (this is BitmapPainter) {
        Color.Unspecified
    } else {
        defaultColor
    }

fun tintFor(defaultColor: Color, painter: Painter): Color =
    painter.tintOrDefault(defaultColor)

/** A vector icon takes the default colour. */
fun tintFor(defaultColor: Color, icon: ImageVector): Color = defaultColor
