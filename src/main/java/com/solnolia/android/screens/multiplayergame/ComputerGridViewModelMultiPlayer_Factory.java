/*
 * Builds ComputerGridViewModelMultiPlayer instances for Dagger from two providers, one for the
 * multiplayer round and one for the games repository. create wraps the providers once. Each get
 * call then asks both providers for a value and passes them to newInstance, which calls the view
 * model's constructor directly.
 */
package com.solnolia.android.screens.multiplayergame;

import com.solnolia.android.repository.PlanesGameRepository;
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComputerGridViewModelMultiPlayer_Factory implements Factory<ComputerGridViewModelMultiPlayer> {
  private final Provider<MultiPlayerRoundInterface> planeRoundProvider;

  private final Provider<PlanesGameRepository> repositoryProvider;

  public ComputerGridViewModelMultiPlayer_Factory(
      Provider<MultiPlayerRoundInterface> planeRoundProvider,
      Provider<PlanesGameRepository> repositoryProvider) {
    this.planeRoundProvider = planeRoundProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComputerGridViewModelMultiPlayer get() {
    // Both providers are queried on every call, round first and repository second, so each get
    // builds a new view model.
    return newInstance(planeRoundProvider.get(), repositoryProvider.get());
  }

  public static ComputerGridViewModelMultiPlayer_Factory create(
      Provider<MultiPlayerRoundInterface> planeRoundProvider,
      Provider<PlanesGameRepository> repositoryProvider) {
    return new ComputerGridViewModelMultiPlayer_Factory(planeRoundProvider, repositoryProvider);
  }

  public static ComputerGridViewModelMultiPlayer newInstance(
      MultiPlayerRoundInterface planeRound, PlanesGameRepository repository) {
    return new ComputerGridViewModelMultiPlayer(planeRound, repository);
  }
}
