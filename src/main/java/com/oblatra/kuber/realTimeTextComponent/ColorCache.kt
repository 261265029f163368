/*
 * Memoizes platform colour parsing per string; a parse that throws leaves nothing cached.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.graphics.Color

object ColorCache {
    private val cache = mutableMapOf<String, Int>()

    fun get(colorString: String): Int {
        return cache.getOrPut(colorString) { Color.parseColor(colorString) }
    }
}
