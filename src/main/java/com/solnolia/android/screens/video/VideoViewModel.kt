/*
 * Takes the list as it is when the view model is created. first() throws if the list is empty, as
 * it is before create has run.
 */
package com.solnolia.android.screens.video

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class VideoViewModel @Inject constructor(repository: VideoModelRepositoryInterface) : ViewModel() {
    val videos = repository.videos
    /** The raw resource of the video shown in the player; the first one at the start. */
    val currentVideoState = mutableIntStateOf(videos.first().videoId)
}
