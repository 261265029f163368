/*
 * Holds the fixed sizes of the messaging screens. Several entries are aliases of others, so
 * changing a base value moves its aliases too.
 */
package ui.theme

import androidx.compose.ui.unit.dp

/** The messaging screens' dimensions. */
object Dimens {
    /**
     * Spacing.standard and SmiDimens.sectionSpacing both read this 8 dp.
     */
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
        /**
         * horizontal and menuItem both follow medium, 8 dp.
         */
        val horizontal = medium
        val menuItem = medium
    }

    object Button {
        val labelSpacing = 8.dp
    }

    object Spacing {
        val medium = 16.dp
        val standard = baseSpacing
    }

    object Divider {
        val thickness = 1.dp
    }

    object Border {
        val width = 1.dp
    }

    /**
     * card follows Corner.radius, 12 dp.
     */
    object CornerRadius {
        val card = Corner.radius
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
    /**
     * These read Dimens on every call: form spacing is 16 dp, section spacing 8 dp and label
     * padding 4 dp.
     */
    fun formSpacing() = Dimens.Spacing.medium
    fun sectionSpacing() = Dimens.baseSpacing
    fun labelPadding() = Dimens.Padding.small
}
