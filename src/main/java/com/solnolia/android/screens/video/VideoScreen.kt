/*
 * Shows a VideoView, hosted through AndroidView, above one button per tutorial. The buttons share
 * currentVideoState with the player, so selecting a tutorial recomposes the screen and plays the
 * chosen raw resource.
 */
package com.solnolia.android.screens.video

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.solnolia.android.R

/**
 * The tutorials: the player shows the selected one, the buttons below select another.
 */
@Composable
fun VideoScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    videoViewModel: VideoViewModel,
) {
    currentTitleState.value = stringResource(R.string.videos)
    currentScreenState.value = "Videos"
    showPopupState.value = false

    // The column scrolls, so the buttons stay reachable below the 16:9 player in landscape.
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        AndroidView(
            factory = { context ->
                VideoView(context).apply { setMediaController(MediaController(context)) }
            },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            update = { videoView ->
                videoView.setVideoURI(Uri.parse(
                    "android.resource://${videoView.context.packageName}/${videoViewModel.currentVideoState.value}"))
                videoView.start()
            }
        )
        videoViewModel.videos.forEach { video ->
            VideoButton(video, videoViewModel.currentVideoState, Modifier.fillMaxWidth().padding(4.dp))
        }
    }
}
