/*
 * Places an image by the paint's font metrics.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span drawn centred on the text's line, between the font's ascent and descent.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val metrics = paint.fontMetricsInt
        // y is the baseline and ascent negative: with y 100, ascent -40, descent 10 the middle is
        // 85, so a 20-pixel drawable starts at 75.
        val shift = y + (metrics.ascent + metrics.descent) / 2 - drawable.bounds.height() / 2
        // Save and restore keep the translation off whatever draws next.
        canvas.save()
        canvas.translate(x, shift.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
