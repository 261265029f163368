/*
 * Supplies Yoga layout with an estimated size for a line of text that it does not actually lay
 * out. The node registers itself as its own measure function. setText and setFontSize update the
 * two inputs of the estimate and call dirty() so Yoga measures again.
 */
package com.oblatra.kuber.realTimeTextComponent

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaMeasureFunction
import com.facebook.yoga.YogaMeasureMode
import com.facebook.yoga.YogaMeasureOutput
import com.facebook.yoga.YogaNode

class RealTimeTextShadowNode() : LayoutShadowNode(), YogaMeasureFunction {

    private var text = "Waiting for updates..."
    private var fontSize = 18f

    init {
        // Without this Yoga would not call measure, and the node would get no intrinsic size.
        setMeasureFunction(this)
    }

    override fun measure(
        node: YogaNode?,
        width: Float,
        widthMode: YogaMeasureMode?,
        height: Float,
        heightMode: YogaMeasureMode?
    ): Long {
        // Estimate the size of the text from its length and font size
        val estimatedWidth = (text.length * fontSize * 0.6).toInt()
        // Width and height constraints and modes are ignored; for example, the 22-character
        // default text at 18f gives 237 by 21.
        val estimatedHeight = (fontSize * 1.2).toInt()
        return YogaMeasureOutput.make(estimatedWidth, estimatedHeight)
    }
    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer?) {
        // Alignment is set again before every layout, so style props for alignSelf or
        // justifyContent do not last.
        super.onBeforeLayout(nativeViewHierarchyOptimizer)
        // Enforce the bottom alignment on layout
        setAlignSelf(YogaAlign.FLEX_END)
        setJustifyContent(YogaJustify.FLEX_END)
    }
    fun setFontSize(size: Float) {
        fontSize = size
        dirty()
    }
    fun setText(value: String?) {
        // Null restores the placeholder text rather than measuring an empty string.
        text = value ?: "Waiting for updates..."
        dirty()
    }
}
