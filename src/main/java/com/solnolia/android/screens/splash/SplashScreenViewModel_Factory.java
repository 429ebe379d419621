/*
 * Builds SplashScreenViewModel instances for the injection graph. get() pulls a
 * PlanesVersionRepository from the stored provider and passes it to newInstance, so each call
 * yields a new view model. create() and newInstance() let callers build the factory or the view
 * model directly.
 */
package com.solnolia.android.screens.splash;

import com.solnolia.android.repository.PlanesVersionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
    private final Provider<PlanesVersionRepository> repositoryProvider;

    public SplashScreenViewModel_Factory(Provider<PlanesVersionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SplashScreenViewModel get() {
        // The repository is fetched anew on each call, so whether instances share it rests on how
        // that provider is bound.
        return newInstance(repositoryProvider.get());
    }

    public static SplashScreenViewModel_Factory create(
            Provider<PlanesVersionRepository> repositoryProvider) {
        return new SplashScreenViewModel_Factory(repositoryProvider);
    }

    public static SplashScreenViewModel newInstance(PlanesVersionRepository repository) {
        return new SplashScreenViewModel(repository);
    }
}
