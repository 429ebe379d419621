/*
 * Supplies Dagger's VideoModelRepositoryInterface binding. get() takes a Context from its provider
 * and passes it to VideoRepositoryModule.provideVideoRepository through the static
 * provideVideoRepository, which the component can also call directly. create wraps the module and
 * the provider into the factory object.
 */
package com.solnolia.android.di;

import android.content.Context;

import com.solnolia.android.screens.video.VideoModelRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger writes no factory for a Kotlin module, so this one is written by hand.
 */
public final class VideoRepositoryModule_ProvideVideoRepositoryFactory implements Factory<VideoModelRepositoryInterface> {
  private final VideoRepositoryModule module;

  private final Provider<Context> contextProvider;

  public VideoRepositoryModule_ProvideVideoRepositoryFactory(VideoRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoModelRepositoryInterface get() {
    // The Context is fetched anew on every get(), and no repository is kept here.
    return provideVideoRepository(module, contextProvider.get());
  }

  public static VideoRepositoryModule_ProvideVideoRepositoryFactory create(
      VideoRepositoryModule module, Provider<Context> contextProvider) {
    return new VideoRepositoryModule_ProvideVideoRepositoryFactory(module, contextProvider);
  }

  public static VideoModelRepositoryInterface provideVideoRepository(
      VideoRepositoryModule instance, Context context) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(context));
  }
}
