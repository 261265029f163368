/*
 * Two composable overloads show an attachment image through Coil's AsyncImage, with a branding
 * tint that stays until a load succeeds. The plain overload builds a crossfading ImageRequest from
 * the attachment and clears the tint in onSuccess. The gesture overload hands off to the plain one
 * when zoom, rotation and pan are all disabled. Otherwise it keeps scale, rotation and offset in
 * remembered state, applies them through graphicsLayer, and updates them from double taps and
 * pan/zoom gestures. It reports every change of those three values through onGesture.
 */
package attachments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ui.theme.getBranding
import ui.theme.getIcons

import app.chat.support.trackPanZoomGestures

import imaging.provideImageLoader

/**
 * Non-interactive preview that crops by default; errorPainter falls back to the placeholder unless
 * the caller passes another painter or null.
 */
@Composable
fun AttachmentPreview(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter = MaterialTheme.getIcons().attachmentPlaceholder(),
    errorPainter: Painter? = placeholder,
    contentDescription: String? = null,
){
    // Starts false, so the tint is applied at first; only onSuccess sets it, so a failed load
    // never clears the tint.
    var loaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = provideImageLoader(context)
    // A null attachment passes a null model instead of a request; the request is rebuilt on each
    // recomposition.
    val imgRequest = if (attachment != null) ImageRequest.Builder(context).data(attachment).crossfade(true).build() else null
    // The image stays tinted until it has loaded successfully
    val placeholderTint = if (!loaded) ColorFilter.tint(MaterialTheme.getBranding().colors.placeholderTint) else null
    AsyncImage(model = imgRequest, contentDescription = contentDescription,imageLoader=imageLoader, modifier = modifier, placeholder = placeholder, error = errorPainter, onSuccess = { loaded = true }, contentScale=contentScale, colorFilter=placeholderTint)
}

/**
 * Interactive preview that fits by default; size is the container size used to bound panning and
 * to restart gesture tracking.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AttachmentPreview(modifier: Modifier = Modifier,
                      attachment: Any?,
                      contentScale: ContentScale = ContentScale.Fit,
                      placeholder: Painter = MaterialTheme.getIcons().attachmentPlaceholder(),
                      errorPainter: Painter? = placeholder,
                      contentDescription: String? = null,
                      zoomEnabled: Boolean,
                      rotationEnabled: Boolean,
                      panEnabled: Boolean,
                      size: IntSize,
                      onGesture: ((Float,Offset,Float)->Unit)?=null,
                      onDismiss:()->Unit = {},
                      maxScale : Float =4.0f
){
    val interactionSource= remember { MutableInteractionSource() }
    var loaded by remember { mutableStateOf(false) }
    // Any single enabled flag is enough to take the interactive path.
    val gesturesEnabled = zoomEnabled || rotationEnabled || panEnabled
    if(!gesturesEnabled){
        // Only the display parameters are forwarded, so size, onGesture, onDismiss and maxScale
        // have no effect here.
        AttachmentPreview(modifier=modifier, attachment = attachment, contentScale=contentScale, placeholder = placeholder, errorPainter = errorPainter, contentDescription = contentDescription)
    }else{
        val context= LocalContext.current

        // A scale of 1 is the unzoomed minimum that every later update clamps to.
        var scale by remember { mutableFloatStateOf(1f) }
        var rotation by remember { mutableFloatStateOf(0f) }

        var offset by remember { mutableStateOf(Offset.Zero) }
        var imageSize by remember { mutableStateOf(IntSize.Zero) }
        // Runs on first composition with scale 1, offset zero and rotation 0, then again whenever
        // any of the three changes.
        LaunchedEffect(scale, rotation, offset) {
            onGesture?.invoke(scale, offset, rotation)
        }
        val imgLoader = provideImageLoader(context)
        val imageModifier = Modifier.fillMaxSize().clipToBounds().combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onDoubleClick = {
                // Double tap resets a zoomed image, otherwise zooms in
                if (scale>1f) {
                    offset = Offset.Zero
                    scale = 1f
                }
                else {
                    // With maxScale 4, scale goes from 1 to 2; with maxScale 1.5 it is clamped to
                    // 1.5.
                    scale = (scale * 2).coerceIn(1f, maxScale)
                }
            },
            onClick = onDismiss
        ).graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y, rotationZ = rotation)
        // Restarts when the size or a flag changes; the lambdas read the latest state values.
        .pointerInput(size, zoomEnabled, rotationEnabled, panEnabled) {
            // The filter is true only while zoomed in or when exactly two pointers are in the
            // event.
            trackPanZoomGestures(filter = { scale > 1f || it.changes.size == 2 }, consumeChanges = true) { centroid, pan, zoom, turn ->
                if (zoomEnabled) scale = (scale * zoom).coerceIn(1f, maxScale)
                // Rotation has no limit; each turn is added to the running total.
                if (rotationEnabled) rotation += turn
                if (panEnabled) {
                    // The pan delta is multiplied by the current scale.
                    val pannedOffset = offset + pan * scale
                    // Keep the translated image within the area it may move in at the current scale
                    val movableWidth=imageSize.width - ((size.width - imageSize.width)/2f)
                    // Example: image width 1000, size width 1200 gives movableWidth 900; at scale 3 the
                    // limit is 900, at scale 1 it is 0.
                    val maxOffsetX=movableWidth*(scale-1)/2
                    // Vertical limit mirrors the horizontal one, using imageSize from
                    // onSizeChanged and the passed container size.
                    val movableHeight=imageSize.height - ((size.height - imageSize.height)/2f)
                    val maxOffsetY=movableHeight*(scale-1)/2


                    // If the limit is negative, the range collapses to 0..0, which pins the offset
                    // and keeps coerceIn from getting an inverted range; at scale 1 the limit is 0
                    // as well.
                    val x = pannedOffset.x.coerceIn((-maxOffsetX).coerceAtMost(0f), maxOffsetX.coerceAtLeast(0f))
                    val y = pannedOffset.y.coerceIn((-maxOffsetY).coerceAtMost(0f), maxOffsetY.coerceAtLeast(0f))
                    // Offset is only written here and by the double-tap reset, so it always stays
                    // within the current bounds.
                    offset = Offset(x, y)
                }
            }
        }
        .onSizeChanged { sz->
            imageSize = sz
        }

        // The loading, tint and placeholder handling matches the plain overload, but the modifier
        // now carries the transform and gesture handling.
        val imgRequest = if (attachment != null) ImageRequest.Builder(context).data(attachment).crossfade(true).build() else null
        val placeholderTint = if (!loaded) ColorFilter.tint(MaterialTheme.getBranding().colors.placeholderTint) else null
        AsyncImage(
            model = imgRequest,
            contentDescription = contentDescription,
            imageLoader=imgLoader,
            modifier = imageModifier,
            placeholder = placeholder,
            error = errorPainter,
            onSuccess = { loaded = true },
            contentScale=contentScale,
            colorFilter=placeholderTint )

    }

}
