/*
 * Exposes the composition's current Branding through functions as well as the property.
 */
package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** [branding], as a function. */
@Composable
@ReadOnlyComposable
fun MaterialTheme.getBranding(): Branding = branding

/**
 * The JvmName keeps this function apart from the extension above, which also compiles to
 * getBranding(MaterialTheme) on the JVM.
 */
@Composable
@ReadOnlyComposable
@JvmName("brandingOfTheme")
fun getBranding(theme: MaterialTheme): Branding = theme.branding
