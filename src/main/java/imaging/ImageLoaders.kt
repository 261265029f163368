/*
 * Lazily builds one Coil ImageLoader from the application context and returns that same loader on
 * every later call.
 */
package imaging

import android.content.Context
import coil.ImageLoader

private var imageLoader: ImageLoader? = null

/** The messaging screens' one image loader (its memory cache shared), made on first use. */
fun provideImageLoader(context: Context): ImageLoader =
    imageLoader ?: ImageLoader(context.applicationContext).also { imageLoader = it }
