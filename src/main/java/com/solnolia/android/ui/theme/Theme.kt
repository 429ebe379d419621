/*
 * Wraps content in a light Material 3 colour scheme built from the app's colour constants. Only
 * the listed roles are set; every other role keeps lightColorScheme's default.
 */
package com.solnolia.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme, in the colours of Color.kt.
 */
@Composable
fun PlanesTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = LayoutBackgroundEndColor,
            onPrimary = MenuTextColor,
            secondary = LayoutBackgroundStartColor,
            onSecondary = Black,
            tertiary = VideoPressedColor,
            onTertiary = Black,
            background = White,
            onBackground = Black,
            surface = White,
            onSurface = Black,
        ),
        content = content
    )
}
