package com.solnolia.android.screens.about

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.solnolia.android.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    @Test
    fun linkButtonHandsItsAddressOn() {
        val opened = mutableListOf<String>()
        composeRule.setContent {
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                AboutScreen(Modifier, mutableStateOf(""), mutableStateOf(""), mutableStateOf(true))
            }
        }
        composeRule.onNodeWithText("Material icons").performScrollTo().performClick()
        assertEquals(listOf("https://fonts.google.com/icons"), opened)
    }
}
