/*
 * Adapts PlaneRound_Factory to the PlaneRound.Factory interface. createPlaneRound forwards rowNo,
 * colNo and planeNo to delegateFactory.get. The static methods wrap one adapter in an
 * InstanceFactory, so the provider always returns that same adapter.
 */
package com.solnolia.singleplayerengine;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlaneRound_Factory_Impl implements PlaneRound.Factory {
  private final PlaneRound_Factory delegateFactory;

  PlaneRound_Factory_Impl(PlaneRound_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaneRound createPlaneRound(int rowNo, int colNo, int planeNo) {
    return delegateFactory.get(rowNo, colNo, planeNo);
  }

  public static Provider<PlaneRound.Factory> create(PlaneRound_Factory delegateFactory) {
    return InstanceFactory.create(new PlaneRound_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as dagger.internal.Provider, for callers that need that type.
   */
  public static dagger.internal.Provider<PlaneRound.Factory> createFactoryProvider(
      PlaneRound_Factory delegateFactory) {
    return InstanceFactory.create(new PlaneRound_Factory_Impl(delegateFactory));
  }
}
