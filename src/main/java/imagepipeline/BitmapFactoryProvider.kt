/*
 * Builds the Fresco platform bitmap factory as an ArtBitmapFactory. It draws bitmaps from the pool
 * factory's bitmap pool and wraps them with the given reference factory.
 */
package imagepipeline

import com.facebook.imagepipeline.bitmaps.ArtBitmapFactory
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.core.CloseableReferenceFactory
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.platform.PlatformDecoder

object BitmapFactoryProvider {
    @JvmStatic
    fun create(
        poolFactory: PoolFactory,
        platformDecoder: PlatformDecoder,
        closeableReferenceFactory: CloseableReferenceFactory
    ): PlatformBitmapFactory = ArtBitmapFactory(poolFactory.bitmapPool, closeableReferenceFactory)
}
