/*
 * Supplies Dagger's MultiPlayerRoundInterface binding. get() asks its provider for a
 * MultiplayerRound.Factory and lets MultiplayerRoundModule.provideMultiplayerRound turn it into
 * the round. create builds the factory object, and the static provideMultiplayerRound is the
 * single call path that both use.
 */
package com.solnolia.android.di;

import com.solnolia.multiplayerengine.MultiPlayerRoundInterface;
import com.solnolia.multiplayerengine.MultiplayerRound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger writes no factory for a Kotlin module, so this one is written by hand.
 */
public final class MultiplayerRoundModule_ProvideMultiplayerRoundFactory implements Factory<MultiPlayerRoundInterface> {
  private final MultiplayerRoundModule module;

  private final Provider<MultiplayerRound.Factory> factoryProvider;

  public MultiplayerRoundModule_ProvideMultiplayerRoundFactory(MultiplayerRoundModule module,
      Provider<MultiplayerRound.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MultiPlayerRoundInterface get() {
    // A fresh factory is fetched and the module is called on every get(); this class keeps no
    // round between calls.
    return provideMultiplayerRound(module, factoryProvider.get());
  }

  public static MultiplayerRoundModule_ProvideMultiplayerRoundFactory create(
      MultiplayerRoundModule module, Provider<MultiplayerRound.Factory> factoryProvider) {
    return new MultiplayerRoundModule_ProvideMultiplayerRoundFactory(module, factoryProvider);
  }

  public static MultiPlayerRoundInterface provideMultiplayerRound(MultiplayerRoundModule instance,
      MultiplayerRound.Factory factory) {
    // A null round from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiplayerRound(factory));
  }
}
