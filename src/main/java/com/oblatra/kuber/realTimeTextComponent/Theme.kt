/*
 * Two colour theme options, light and dark, for components.
 */
package com.oblatra.kuber.realTimeTextComponent

enum class Theme { LIGHT, DARK }
