/*
 * Draws a typing indicator as three dots whose opacity fades in and out without end, each dot
 * starting at a different time. Every dot keeps a target alpha in remembered state. After the
 * first composition, a LaunchedEffect switches that target once, and from then on the infinite
 * reversing animation swings the drawn alpha between the initial and target values. The caller
 * sets the dot size, colour and duration, and the dots are staggered by offsets worked out from
 * that duration.
 */
package attachments

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.MaterialTheme
import ui.theme.Dimens
import ui.theme.getBranding

/**
 * One tween of durationMillis covers a single fade in one direction, so because RepeatMode.Reverse
 * plays each repeat backwards, a full fade-out-and-back cycle takes twice durationMillis.
 */
@Composable
private fun AnimatedDot(modifier: Modifier = Modifier, color: Color, dotSize: Dp, durationMillis: Int,
    initialAlpha: Float = 1f, targetAlpha: Float = 0.4f, startOffset: StartOffset = StartOffset(0)
) {
    var alpha by remember { mutableFloatStateOf(initialAlpha) } // Initial alpha for animation
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = durationMillis),
            RepeatMode.Reverse,
            startOffset
        ),
        label = "TypingIndicatorAnimation"
    )

    // Switching the target once starts the repeating fade between both alpha values.
    LaunchedEffect(Unit) {
        alpha = targetAlpha
    }

    Canvas(
        modifier = modifier.size(dotSize).padding(Dimens.TypingIndicatorDotInternalPadding.padding)
    ) {
        // With no radius given, drawCircle fills the smaller side of the padded canvas, so the
        // padding shrinks the visible dot below dotSize.
        drawCircle(color = color.copy(alpha = animatedAlpha))
    }
}

@Composable
fun AnimatedEllipsis(dotSize: Dp = Dimens.TypingIndicatorDotWidth.size,
                     color: Color = MaterialTheme.getBranding().colors.typingIndicator,
                     durationMillis: Int = 500) {
    Row {
        AnimatedDot(color = color, dotSize = dotSize, durationMillis = durationMillis, startOffset = StartOffset(0))
        AnimatedDot(
            color = color,
            dotSize = dotSize,
            durationMillis = durationMillis,
            startOffset = StartOffset(durationMillis / 2)
        )
        // With the default 500 ms, the offsets are 0, 250 and 500 ms. The third dot lags by one
        // full fade, so it always moves opposite to the first, and the second sits halfway between
        // them.
        AnimatedDot(color = color, dotSize = dotSize, durationMillis = durationMillis, startOffset = StartOffset(durationMillis))
    }
}
