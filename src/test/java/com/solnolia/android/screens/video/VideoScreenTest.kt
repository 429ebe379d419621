package com.solnolia.android.screens.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.R
import com.solnolia.android.di.VideoRepositoryModule
import com.solnolia.android.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoScreenTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    private fun videoView(view: View): VideoView? =
        view as? VideoView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { videoView(it) }

    @Test
    fun tapOnAnotherTutorialPlaysItsVideo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = VideoViewModel(VideoRepositoryModule().provideVideoRepository(context))
        composeRule.setContent {
            VideoScreen(Modifier, mutableStateOf(""), mutableStateOf(""), mutableStateOf(true), viewModel)
        }
        val player = shadowOf(videoView(composeRule.activity.window.decorView)!!)
        assertTrue(player.videoURIString.endsWith("/${R.raw.guessing}"))

        composeRule.onNodeWithText(context.getString(R.string.positioningplanestutorial)).performClick()
        composeRule.waitForIdle()
        assertEquals("android.resource://${context.packageName}/${R.raw.positioning}", player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }
}
