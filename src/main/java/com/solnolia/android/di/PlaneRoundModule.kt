/*
 * Binds one shared single-player round, built by PlaneRound.Factory, and exposes it only as
 * SinglePlayerRoundInterface.
 */
package com.solnolia.android.di

import com.solnolia.singleplayerengine.PlaneRound
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PlaneRoundModule {

    @Provides
    @Singleton
    fun providePlaneRound(factory: PlaneRound.Factory): SinglePlayerRoundInterface {
        // Because of @Singleton, every consumer gets this same round instance and its state.
        return factory.createPlaneRound(10, 10, 3)
    }

}
