/*
 * Holds the settings for one real-time text display as an immutable data class, so changes are
 * made with copy and equality compares every property.
 */
package com.oblatra.kuber.realTimeTextComponent

/**
 * Each property has a default, so RealTimeTextState() alone forms a full configuration.
 */
data class RealTimeTextState(
    val storeKeyPath: String? = null,
    val initialValue: String = "--",
    val applyColor: Boolean = false,
    val removeNeg: Boolean = false,
    val prefix: String = "",
    val suffix: String = "",
    val showIcon: Boolean = false,
    val showSign: Boolean = false,
    val theme: Theme = Theme.LIGHT,
    val enableProfitLossColor: Boolean = false,
    val profitLossColorKeyPath: String? = null,
    val coinPrecision: Int? = null,
    val profitLossColorKeyPathCallBacks: String? = null,
    val overrideColor: String? = null,
    val fontSize: Float = 18f,
    val textAlignment: TextAlignment = TextAlignment.LEFT,
    val arrowWidth: Int = 8,
    val arrowHeight: Int = 4,
    val fontType: String = "bold"
)
