package app.chat.support

import androidx.compose.ui.graphics.Color as r1_2
import androidx.compose.ui.graphics.painter.BitmapPainter as a_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

fun Painter.tintOrDefault(defaultColor: r1_2): r1_2 =
    if (this is a_2) {
        r1_2.Unspecified
    } else {
        defaultColor
    }

fun tintFor(defaultColor: r1_2, painter: Painter): r1_2 =
    painter.tintOrDefault(defaultColor)

/** A vector icon takes the default colour. */
fun tintFor(defaultColor: r1_2, icon: ImageVector): r1_2 = defaultColor
