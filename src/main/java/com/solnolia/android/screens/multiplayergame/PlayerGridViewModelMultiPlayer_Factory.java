/*
 * Builds PlayerGridViewModelMultiPlayer instances for Dagger from two providers, one for the
 * multiplayer round and one for the games repository. create wraps the providers once. Each get
 * call then fetches a value from each provider and passes both to newInstance, which calls the
 * constructor directly.
 */
package com.solnolia.android.screens.multiplayergame;

import com.solnolia.android.repository.PlanesGameRepository;
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerGridViewModelMultiPlayer_Factory implements Factory<PlayerGridViewModelMultiPlayer> {
  private final Provider<MultiPlayerRoundInterface> planeRoundProvider;

  private final Provider<PlanesGameRepository> repositoryProvider;

  public PlayerGridViewModelMultiPlayer_Factory(
      Provider<MultiPlayerRoundInterface> planeRoundProvider,
      Provider<PlanesGameRepository> repositoryProvider) {
    this.planeRoundProvider = planeRoundProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayerGridViewModelMultiPlayer get() {
    // Both providers are queried on every call, round first and repository second, so each get
    // builds a new view model.
    return newInstance(planeRoundProvider.get(), repositoryProvider.get());
  }

  public static PlayerGridViewModelMultiPlayer_Factory create(
      Provider<MultiPlayerRoundInterface> planeRoundProvider,
      Provider<PlanesGameRepository> repositoryProvider) {
    return new PlayerGridViewModelMultiPlayer_Factory(planeRoundProvider, repositoryProvider);
  }

  public static PlayerGridViewModelMultiPlayer newInstance(MultiPlayerRoundInterface planeRound,
      PlanesGameRepository repository) {
    return new PlayerGridViewModelMultiPlayer(planeRound, repository);
  }
}
