/*
 * Builds GameStatsViewModelSinglePlayer instances for Dagger. get() obtains a
 * SinglePlayerRoundInterface from the stored provider and passes it to newInstance, which calls
 * the constructor, so every call yields a distinct view model.
 */
package com.solnolia.android.screens.singleplayergame;

import com.solnolia.singleplayerengine.SinglePlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameStatsViewModelSinglePlayer_Factory implements Factory<GameStatsViewModelSinglePlayer> {
  private final Provider<SinglePlayerRoundInterface> planeRoundProvider;

  public GameStatsViewModelSinglePlayer_Factory(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    this.planeRoundProvider = planeRoundProvider;
  }

  @Override
  public GameStatsViewModelSinglePlayer get() {
    // A new provider request is made on each call. Sharing the round with the grid view models
    // depends on the binding's scope.
    return newInstance(planeRoundProvider.get());
  }

  public static GameStatsViewModelSinglePlayer_Factory create(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    return new GameStatsViewModelSinglePlayer_Factory(planeRoundProvider);
  }

  // Static entry point for building the view model directly from a round, without a provider.
  public static GameStatsViewModelSinglePlayer newInstance(SinglePlayerRoundInterface planeRound) {
    return new GameStatsViewModelSinglePlayer(planeRound);
  }
}
