/*
 * A read-only tutorial list, which VideoViewModel takes as its source.
 */
package com.solnolia.android.screens.video

interface VideoModelRepositoryInterface {
    val videos: List<VideoModel>
}
