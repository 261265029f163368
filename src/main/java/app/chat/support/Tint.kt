package app.chat.support

import a3.Painter
import a3.a_2
import x2.r1_2

fun Painter.tintOrDefault(defaultColor: r1_2): r1_2 =
    if (this is a_2) {
        r1_2.b.e()
    } else {
        defaultColor
    }

fun tintFor(defaultColor: r1_2, painter: Painter): r1_2 =
    painter.tintOrDefault(defaultColor)
