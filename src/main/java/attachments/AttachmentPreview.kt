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
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

import ui.theme.getBranding
import ui.theme.getIcons

import app.chat.support.trackPanZoomGestures

import imaging.provideImageLoader

@Composable
fun AttachmentPreview(
    modifier: Modifier = Modifier,
    attachment: Any?,
    alignment: ContentScale = ContentScale.Crop,
    placeholder: Painter = MaterialTheme.getIcons().attachmentPlaceholder(),
    errorPainter: Painter? = placeholder,
    contentDescription: String? = null,
){
    var dismissed by remember { mutableStateOf(false) }
    val contx1 = LocalContext.current
    val imageLoader = provideImageLoader(contx1)
    val imgRequest = if (attachment != null) ImageRequest.Builder(contx1).data(attachment).crossfade(true).build() else null
    // The image stays tinted until it has loaded successfully
    val fallback = if (!dismissed) ColorFilter.tint(MaterialTheme.getBranding().colors.placeholderTint) else null

    val voidCallback: (AsyncImagePainter.State.Success)->Unit={
        dismissed = true
    }
    AsyncImage(model = imgRequest, contentDescription = contentDescription,imageLoader=imageLoader, modifier = modifier, placeholder = placeholder, error = errorPainter, onSuccess = voidCallback, contentScale=alignment, colorFilter=fallback)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AttachmentPreview(modifier: Modifier = Modifier,
                      attachment: Any?,
                      alignment: ContentScale = ContentScale.Fit,
                      placeholder: Painter = MaterialTheme.getIcons().attachmentPlaceholder(),
                      errorPainter: Painter? = placeholder,
                      contentDescription: String? = null,
                      panEnabled: Boolean,
                      zoomEnabled: Boolean,
                      dismissEnabled: Boolean,
                      size: IntSize,
                      onGesture: ((Float,Offset,Float)->Unit)?=null,
                      onDismiss:()->Unit = {},
                      maxScale : Float =4.0f
){
    val msi= remember { MutableInteractionSource() }
    var dismissed by remember { mutableStateOf(false) }
    val animEnable = panEnabled || zoomEnabled || dismissEnabled
    if(!animEnable){
        // With none of the three flags set, the plain overload draws the image and no gesture
        // handling is attached.
        AttachmentPreview(modifier=modifier, attachment = attachment, alignment=alignment, placeholder = placeholder, errorPainter = errorPainter, contentDescription = contentDescription)
    }else{
        val context= LocalContext.current

        val H= size.width
        val V= size.height
        // Scale factor applied to both axes in graphicsLayer; 1 means unscaled.
        var state by remember { mutableFloatStateOf(1f) }
        // Accumulated rotation, applied as rotationZ.
        var opacity by remember { mutableFloatStateOf(0f) }

        var offset by remember { mutableStateOf(Offset.Zero) }
        var imageVisibility by remember { mutableStateOf(IntSize.Zero) }
        // Restarts on any change to scale, rotation or offset and reports them to onGesture as
        // (scale, offset, rotation).
        LaunchedEffect(state, opacity, offset) {
            onGesture?.invoke(state, offset, opacity)
        }
        val imgLoader = provideImageLoader(context)
        val mdf = Modifier.fillMaxSize().clipToBounds()
        val mdf3= mdf.combinedClickable(
            interactionSource = msi,
            indication = null,
            onDoubleClick = {
                // Double tap resets a zoomed image, otherwise zooms in
                if (state>1f) {
                    offset = Offset.Zero
                    state = 1f
                }
                else {
                    // From 1 this gives 2, or maxScale if that is smaller.
                    state = (state * 2).coerceIn(1f, maxScale)
                }
            },
            onClick = onDismiss
        )
        val mdf4= mdf3.graphicsLayer(scaleX = state, scaleY = state, translationX = offset.x, translationY = offset.y, rotationZ = opacity)
        // Restarts when the size or a flag changes; the lambdas read the latest state values.
        val mdf5= mdf4.pointerInput(size, panEnabled, zoomEnabled, dismissEnabled) {
            // At scale 1 only two-pointer gestures are handled, so a single-finger drag on an
            // unscaled image is left to other handlers.
            trackPanZoomGestures(filter = { state > 1f || it.changes.size == 2 }, consumeChanges = true) { centroid, pan, zoom, rotation ->
                if (panEnabled) state = (state * zoom).coerceIn(1f, maxScale)
                // zoomEnabled controls rotation here.
                if (zoomEnabled) opacity += rotation
                if (dismissEnabled) {
                    // dismissEnabled controls translation here; the pan delta is multiplied by the
                    // current scale.
                    val mdOffset = offset + pan * state
                    // Keep the translated image within the area it may move in at the current scale
                    val atomWidth=imageVisibility.width - ((H - imageVisibility.width)/2f)
                    // Example: width 1000, H 1200 gives atomWidth 900; at scale 3 the limit is
                    // 900, at scale 1 it is 0.
                    val maxHD=atomWidth*(state-1)/2
                    val atomHeight=imageVisibility.height - ((V - imageVisibility.height)/2f)
                    val maxVD=atomHeight*(state-1)/2


                    // The coerceAtMost and coerceAtLeast calls keep the lower bound at or below
                    // the upper one even when the limit is negative, because coerceIn throws on an
                    // inverted range.
                    val mdX = mdOffset.x.coerceIn((-maxHD).coerceAtMost(0f), maxHD.coerceAtLeast(0f))
                    val mdY = mdOffset.y.coerceIn((-maxVD).coerceAtMost(0f), maxVD.coerceAtLeast(0f))
                    offset = Offset(mdX, mdY)
                }
            }
        }
        // Stays IntSize.Zero until the first layout, so the translation limits use a zero size
        // before then.
        val mdfSized= mdf5.onSizeChanged { sz->
            imageVisibility = sz
        }

        val imgRequest = if (attachment != null) ImageRequest.Builder(context).data(attachment).crossfade(true).build() else null
        val fallback = if (!dismissed) ColorFilter.tint(MaterialTheme.getBranding().colors.placeholderTint) else null

        val voidCallback: (AsyncImagePainter.State.Success)->Unit={
            dismissed = true
        }
        AsyncImage(
            model = imgRequest,
            contentDescription = contentDescription,
            imageLoader=imgLoader,
            modifier = mdfSized,
            placeholder = placeholder,
            error = errorPainter,
            onSuccess = voidCallback,
            contentScale=alignment,
            colorFilter=fallback )

    }

}
