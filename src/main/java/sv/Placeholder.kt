package sv

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Paints a loading placeholder of [color] behind the content. */
fun Modifier.placeholder(color: Color, shape: Shape): Modifier = background(color, shape)
