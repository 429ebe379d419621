/*
 * Builds the tutorial list when create runs with a Context; until then videos is empty. Each entry
 * pairs a raw video with its translated name and a search address built from the app name and that
 * tutorial name.
 */
package com.solnolia.android.screens.video

import android.content.Context
import android.net.Uri
import com.solnolia.android.R

/**
 * The tutorials, named from the resources once create() has run.
 */
class VideoModelRepository : VideoModelRepositoryInterface {
    override var videos: List<VideoModel> = emptyList()
        private set

    fun create(context: Context) {
        videos = listOf(
            R.raw.guessing to R.string.guessingplanestutorial,
            R.raw.positioning to R.string.positioningplanestutorial,
            R.raw.singleplayer to R.string.singleplayertutorial,
            R.raw.multiplayer_android to R.string.multiplayertutorial,
        ).map { (videoId, nameId) ->
            val name = context.getString(nameId)
            // The online copy is looked up by the game's and the tutorial's names.
            VideoModel(videoId, name, "https://www.youtube.com/results?search_query=" +
                    Uri.encode(context.getString(R.string.app_name) + " " + name))
        }
    }
}
