package com.solnolia.android.screens.video

/**
 * A tutorial: its raw video resource, its name and the address of the same video online.
 */
data class VideoModel(val videoId: Int, val videoName: String, val youtubeLink: String)
