/*
 * Binds one shared multiplayer round, built by its injected factory, as the
 * MultiPlayerRoundInterface that consumers receive.
 */
package com.solnolia.android.di

import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import com.solnolia.multiplayerengine.MultiplayerRound
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MultiplayerRoundModule {

    @Provides
    @Singleton
    fun provideMultiplayerRound(factory: MultiplayerRound.Factory): MultiPlayerRoundInterface {
        // The arguments 10, 10, 3 match those given to the single-player round.
        return factory.createMultiplayerRound(10, 10, 3)
    }

}
