/*
 * Detects multi-touch pan, zoom and rotation, and offers a click modifier with no press feedback.
 * trackPanZoomGestures sums the movement of each gesture until it passes the touch slop. After
 * that it reports each event's own centroid, pan, zoom factor and rotation to onGesture and
 * consumes pointers that moved. A gesture ends when an event is consumed elsewhere, fails filter,
 * or has no pressed pointer.
 */
package app.chat.support

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.abs

/**
 * Reports pan, zoom and rotation to [onGesture] once the combined motion passes the touch slop.
 * With [lockRotationOnZoomPan], rotation is reported as zero when it stayed under the touch slop.
 */
suspend fun PointerInputScope.trackPanZoomGestures(
    lockRotationOnZoomPan: Boolean = false,
    filter: (PointerEvent) -> Boolean = { true },
    consumeChanges: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    awaitEachGesture {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false

        // With requireUnconsumed false, a gesture can start even when another handler already
        // consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // A consumed change means another detector claimed the event, so validGesture turns
            // false and the loop ends this gesture.
            val canceled = event.changes.any { it.isConsumed }
            val validGesture = !canceled && filter(event)

            if (validGesture) {
                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                // Before the slop is passed, deltas add up so that many small moves can cross it
                // together.
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Scale change times pointer spread: zoom 1.1 with a centroid size of 100 px
                    // gives 10 px.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    // Turns degrees into arc length at the centroid radius: 5 degrees at size 100
                    // gives about 8.7 px.
                    val rotationMotion =
                        abs(rotation * PI.toFloat() * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (
                        zoomMotion > touchSlop ||
                        rotationMotion > touchSlop ||
                        panMotion > touchSlop
                    ) {
                        pastTouchSlop = true
                        // The rotation lock is set once, when the slop is crossed, and holds for
                        // the rest of the gesture.
                        lockedToPanZoom = lockRotationOnZoomPan && rotationMotion < touchSlop
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange

                    // Events with no rotation, zoom or pan skip the callback, and the crossing
                    // event reports only its own delta.
                    if (
                        effectiveRotation != 0f ||
                        zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        onGesture(centroid, panChange, zoomChange, effectiveRotation)
                    }

                    if (consumeChanges) {
                        event.changes.forEach {
                            // Only moved changes are consumed, so pointers that stayed still stay
                            // free for other handlers.
                            if (it.positionChanged()) it.consume()
                        }
                    }
                }
            }
        } while (validGesture && event.changes.any { it.pressed })
    }
}

/**
 * composed gives each use its own remembered interaction source, and indication null draws nothing
 * on press.
 */
fun Modifier.subtleClickable(onClick: () -> Unit): Modifier = composed {
    val indicationSource = remember { MutableInteractionSource() }
    clickable(
        indication = null,
        interactionSource = indicationSource,
        onClick = onClick
    )
}
