/*
 * Builds GameStatsViewModelMultiPlayer instances for Dagger from a single provider of the
 * multiplayer round. create stores that provider. Each get asks it for a round and hands the round
 * to newInstance, which calls the constructor directly.
 */
package com.solnolia.android.screens.multiplayergame;

import com.solnolia.multiplayerengine.MultiPlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameStatsViewModelMultiPlayer_Factory implements Factory<GameStatsViewModelMultiPlayer> {
  private final Provider<MultiPlayerRoundInterface> planeRoundProvider;

  public GameStatsViewModelMultiPlayer_Factory(
      Provider<MultiPlayerRoundInterface> planeRoundProvider) {
    this.planeRoundProvider = planeRoundProvider;
  }

  @Override
  public GameStatsViewModelMultiPlayer get() {
    // The provider is queried on every call, so each get builds a new view model.
    return newInstance(planeRoundProvider.get());
  }

  public static GameStatsViewModelMultiPlayer_Factory create(
      Provider<MultiPlayerRoundInterface> planeRoundProvider) {
    return new GameStatsViewModelMultiPlayer_Factory(planeRoundProvider);
  }

  public static GameStatsViewModelMultiPlayer newInstance(MultiPlayerRoundInterface planeRound) {
    return new GameStatsViewModelMultiPlayer(planeRound);
  }
}
