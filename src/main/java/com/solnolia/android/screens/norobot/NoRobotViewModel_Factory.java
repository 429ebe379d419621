/*
 * Builds NoRobotViewModel instances for Dagger. get() asks the stored provider for a
 * PlanesUserRepository and passes it to newInstance, so each call returns a new view model.
 */
package com.solnolia.android.screens.norobot;

import com.solnolia.android.repository.PlanesUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoRobotViewModel_Factory implements Factory<NoRobotViewModel> {
  private final Provider<PlanesUserRepository> repositoryProvider;

  public NoRobotViewModel_Factory(Provider<PlanesUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoRobotViewModel get() {
    // The repository is requested again on each call. Whether two view models share one repository
    // depends on how PlanesUserRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static NoRobotViewModel_Factory create(Provider<PlanesUserRepository> repositoryProvider) {
    return new NoRobotViewModel_Factory(repositoryProvider);
  }

  // Static so callers holding a repository can build the view model without a factory instance.
  public static NoRobotViewModel newInstance(PlanesUserRepository repository) {
    return new NoRobotViewModel(repository);
  }
}
