package imagepipeline

import nh.b0_2

object BitmapFactoryProvider {
    /**
     * JvmStatic lets Java callers call create without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        poolFactory: b0_2,
        platformDecoder: oh.d_2,
        closeableReferenceFactory: fh.a_2
    ): ch.d_2 = ch.a_2(poolFactory.b(), closeableReferenceFactory)
}
