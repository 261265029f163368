package telletix

import androidx.compose.ui.graphics.Color

/** The colours that an app gives the messaging screens; unset ones keep the theme's. */
data class TelleTix(
    val primary: Color = Color.Unspecified,
    val background: Color = Color.Unspecified,
)
