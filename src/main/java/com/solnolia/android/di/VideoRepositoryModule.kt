/*
 * Supplies one shared video model repository, initialised with the application context before any
 * consumer receives it.
 */
package com.solnolia.android.di

import android.content.Context
import com.solnolia.android.screens.video.VideoModelRepository
import com.solnolia.android.screens.video.VideoModelRepositoryInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class VideoRepositoryModule {

    @Singleton
    @Provides
    fun provideVideoRepository(
        @ApplicationContext
        context: Context,
    ) = VideoModelRepository().apply {
        // create runs inside apply, so the repository is set up before it is returned. The cast
        // makes the provided type the interface rather than the concrete class.
        create(context)
    } as VideoModelRepositoryInterface

}
