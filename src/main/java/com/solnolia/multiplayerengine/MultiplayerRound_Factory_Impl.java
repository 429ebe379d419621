/*
 * Adapts MultiplayerRound_Factory to the MultiplayerRound.Factory interface.
 * createMultiplayerRound forwards its three ints to delegateFactory.get. Both static methods wrap
 * one adapter in an InstanceFactory, so the provider returns that same adapter each time.
 */
package com.solnolia.multiplayerengine;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MultiplayerRound_Factory_Impl implements MultiplayerRound.Factory {
  private final MultiplayerRound_Factory delegateFactory;

  MultiplayerRound_Factory_Impl(MultiplayerRound_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MultiplayerRound createMultiplayerRound(int rowNo, int colNo, int planeNo) {
    return delegateFactory.get(rowNo, colNo, planeNo);
  }

  /**
   * Returns the javax.inject Provider type; createFactoryProvider below returns the
   * dagger.internal one and is otherwise the same.
   */
  public static Provider<MultiplayerRound.Factory> create(
      MultiplayerRound_Factory delegateFactory) {
    return InstanceFactory.create(new MultiplayerRound_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MultiplayerRound.Factory> createFactoryProvider(
      MultiplayerRound_Factory delegateFactory) {
    return InstanceFactory.create(new MultiplayerRound_Factory_Impl(delegateFactory));
  }
}
