/*
 * Loads a typeface from the app's font assets by style name and keeps it for the life of the
 * process, so each style name reads its asset at most once.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.content.Context
import android.graphics.Typeface

object FontCache {
    private val cache = mutableMapOf<String, Typeface>()

    fun get(context: Context, fontType: String): Typeface {
        return cache.getOrPut(fontType) {
            try {
                when (fontType) {
                    "light" -> Typeface.createFromAsset(context.assets, "fonts/Nexa-Light.ttf")
                    "regular" -> Typeface.createFromAsset(context.assets, "fonts/Nexa-Regular.ttf")
                    "bold" -> Typeface.createFromAsset(context.assets, "fonts/Nexa-Bold.ttf")
                    "extraBold" -> Typeface.createFromAsset(context.assets, "fonts/Nexa-ExtraBold.ttf")
                    else -> Typeface.createFromAsset(context.assets, "fonts/Nexa-Bold.ttf")
                }
            } catch (e: Exception) {
                // The fallback is stored like a loaded font, so a failing asset is not retried.
                // Unknown style names load the bold file and still get their own cache entry.
                Typeface.SANS_SERIF
            }
        }
    }
}
