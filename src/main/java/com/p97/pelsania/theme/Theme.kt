/*
 * Defines the app's colours, spacing and view sizes. EMTheme provides them to composables by
 * installing the composition locals and a light MaterialTheme.
 */
package com.p97.pelsania.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.p97.pelsania.theme.data.ConfigAppFeature

/**
 * Used as the theme's primary colour, which selected tab labels take.
 */
val primaryRed = Color(0xFFE31937)
/**
 * In ARGB, alpha 0x99 is 153 of 255, about 60% opaque black.
 */
val blackMedium = Color(0x99000000)

/** Secondary text on the surface (section headings). */
val Colors.onSurfaceVariant: Color
    get() = blackMedium

/** Lines on the surface (chip borders). */
val Colors.onSurfaceVariantLight: Color
    get() = Color(0x1F000000)

/** Paddings the screens read as `MaterialTheme.spacing`. */
data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val extraMedium: Dp = 12.dp,
    val medium: Dp = 16.dp,
    val extraLarge: Dp = 32.dp,
)

/** View sizes the screens read as `MaterialTheme.viewSize`. */
data class P97ViewSize(
    val minSize: Dp = 48.dp,
    val homeOfferLoadingViewHeight: Dp = 120.dp,
    val listItemLoadingViewHeight: Dp = 64.dp,
)

/**
 * A static composition local, which suits values that rarely change; EMTheme always provides the
 * default Spacing.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
val LocalViewSize = staticCompositionLocalOf { P97ViewSize() }

val MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

val MaterialTheme.viewSize: P97ViewSize
    @Composable
    @ReadOnlyComposable
    get() = LocalViewSize.current

/** Callers name the feature switches configAppFeature or configFeature. */
@Composable
fun EMTheme(
    configAppFeature: ConfigAppFeature = ConfigAppFeature.fromBuild(),
    configFeature: ConfigAppFeature = configAppFeature,
    content: @Composable () -> Unit
) {
    // Provides new default Spacing and P97ViewSize instances, which equal what the locals'
    // factories give when they are read outside EMTheme.
    CompositionLocalProvider(LocalSpacing provides Spacing(), LocalViewSize provides P97ViewSize()) {
        // lightColors fills every colour not named here with the Material defaults.
        MaterialTheme(
            colors = lightColors(primary = primaryRed, surface = Color.White, onSurface = Color.Black),
            content = content
        )
    }
}
