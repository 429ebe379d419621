/*
 * Supplies Dagger's SinglePlayerRoundInterface binding, the type that MainActivity injects as
 * planeRound. get() fetches a PlaneRound.Factory from its provider and passes it to
 * PlaneRoundModule.providePlaneRound through the static helper, which create's factory object
 * shares.
 */
package com.solnolia.android.di;

import com.solnolia.singleplayerengine.PlaneRound;
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger writes no factory for a Kotlin module, so this one is written by hand.
 */
public final class PlaneRoundModule_ProvidePlaneRoundFactory implements Factory<SinglePlayerRoundInterface> {
  private final PlaneRoundModule module;

  private final Provider<PlaneRound.Factory> factoryProvider;

  public PlaneRoundModule_ProvidePlaneRoundFactory(PlaneRoundModule module,
      Provider<PlaneRound.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SinglePlayerRoundInterface get() {
    // Each get() calls the module anew; this class holds no round between calls.
    return providePlaneRound(module, factoryProvider.get());
  }

  public static PlaneRoundModule_ProvidePlaneRoundFactory create(PlaneRoundModule module,
      Provider<PlaneRound.Factory> factoryProvider) {
    return new PlaneRoundModule_ProvidePlaneRoundFactory(module, factoryProvider);
  }

  public static SinglePlayerRoundInterface providePlaneRound(PlaneRoundModule instance,
      PlaneRound.Factory factory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlaneRound(factory));
  }
}
