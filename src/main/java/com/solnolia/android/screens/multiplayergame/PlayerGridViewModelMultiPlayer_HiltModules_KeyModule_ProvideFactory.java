/*
 * Supplies KeyModule's constant true to Dagger through one shared, stateless factory.
 */
package com.solnolia.android.screens.multiplayergame;

import dagger.internal.Factory;

public final class PlayerGridViewModelMultiPlayer_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide so it fits Factory<Boolean>.
    return provide();
  }

  public static PlayerGridViewModelMultiPlayer_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerGridViewModelMultiPlayer_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create touches this holder; class initialisation makes that
     * thread-safe.
     */
    static final PlayerGridViewModelMultiPlayer_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerGridViewModelMultiPlayer_HiltModules_KeyModule_ProvideFactory();
  }
}
