package ui.theme

import androidx.compose.ui.unit.dp

/** The messaging screens' dimensions. */
object Dimens {
    val baseSpacing = 8.dp

    object Avatar {
        val avatarSize = 32.dp
        val size = 24.dp
    }

    object Padding {
        val small = 4.dp
        val medium = 8.dp
        val moreIconPadding = 4.dp
        val endUserIconPadding = 4.dp
        val verticalSpacing = 8.dp
        val horizontal = 8.dp
        val menuItem = 8.dp
    }

    object Button {
        val labelSpacing = 8.dp
    }

    object Spacing {
        val medium = 16.dp
        val standard = 8.dp
    }

    object Divider {
        val thickness = 1.dp
    }

    object Border {
        val width = 1.dp
    }

    object CornerRadius {
        val card = 12.dp
    }

    object Corner {
        val radius = 12.dp
    }

    object TypingIndicatorDotWidth {
        val size = 8.dp
    }

    object TypingIndicatorDotInternalPadding {
        val padding = 1.dp
    }
}

/** A form message's spacing. */
object SmiDimens {
    fun formSpacing() = 16.dp
    fun sectionSpacing() = 8.dp
    fun labelPadding() = 4.dp
}
