/*
 * Draws a drawable as a full-size image that pinch-zooms between 1x and 5x and pans only while
 * zoomed. Scale and offset live in remembered state and are applied together through a graphics
 * layer, so the layout size never changes, only the drawing does. Taps and transforms are detected
 * in separate pointer-input blocks.
 */
package app.attachment.viewer

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.graphics.drawable.toBitmap

/** An image that pinches to zoom and pans; it reports its scale ([onFraction], 1 when not zoomed) and taps ([onAction]). */
@Composable
fun ZoomableImage(drawable: Drawable, onFraction: (Float) -> Unit, onAction: () -> Unit, title: String?) {
    // Converted once per drawable; passing a different drawable rebuilds the bitmap.
    val bitmap = remember(drawable) { drawable.toBitmap().asImageBitmap() }
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    Image(
        bitmap = bitmap,
        contentDescription = title,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { onAction() }) }
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f, 5f)
                    // Back at 1x the pan is reset, so an unzoomed image is never left shifted.
                    offset = if (scale == 1f) Offset.Zero else offset + pan
                    onFraction(scale)
                }
            }
            .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y),
    )
}
