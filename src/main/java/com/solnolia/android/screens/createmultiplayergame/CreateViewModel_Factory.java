package com.solnolia.android.screens.createmultiplayergame;

import com.solnolia.android.repository.PlanesGameRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * createmultiplayergame.CreateViewModel provider
 */
public final class CreateViewModel_Factory implements Factory<CreateViewModel> {
  /**
   * The repository is resolved only when get() runs.
   */
  private final Provider<PlanesGameRepository> repositoryProvider;

  /**
   * CreateViewModel_Factory constructor
   * @param repositoryProvider the provider
   */
  public CreateViewModel_Factory(Provider<PlanesGameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateViewModel get() {
    // Every call builds a new view model around the provided repository.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Creates the factory
   * @return factory with provider
   */
  public static CreateViewModel_Factory create(Provider<PlanesGameRepository> repositoryProvider) {
    // Each call returns a separate factory.
    return new CreateViewModel_Factory(repositoryProvider);
  }

  /**
   * Creates a new model instance
   * @return model
   */
  public static CreateViewModel newInstance(PlanesGameRepository repository) {
    // Static, so a caller holding a repository can build the model without a provider.
    return new CreateViewModel(repository);
  }
}
