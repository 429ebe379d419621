/*
 * Builds ComputerGridViewModelSinglePlayer instances for Dagger. get() pulls a
 * SinglePlayerRoundInterface from the stored provider and hands it to newInstance, so each call
 * constructs a new view model around the round it was given.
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
public final class ComputerGridViewModelSinglePlayer_Factory implements Factory<ComputerGridViewModelSinglePlayer> {
  private final Provider<SinglePlayerRoundInterface> planeRoundProvider;

  public ComputerGridViewModelSinglePlayer_Factory(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    this.planeRoundProvider = planeRoundProvider;
  }

  @Override
  public ComputerGridViewModelSinglePlayer get() {
    // The round is requested on each call. Whether this view model sees the same round as the
    // player grid and stats view models depends on how SinglePlayerRoundInterface is bound.
    return newInstance(planeRoundProvider.get());
  }

  public static ComputerGridViewModelSinglePlayer_Factory create(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    return new ComputerGridViewModelSinglePlayer_Factory(planeRoundProvider);
  }

  // Static constructor path for callers that already hold a round and need no provider.
  public static ComputerGridViewModelSinglePlayer newInstance(
      SinglePlayerRoundInterface planeRound) {
    return new ComputerGridViewModelSinglePlayer(planeRound);
  }
}
