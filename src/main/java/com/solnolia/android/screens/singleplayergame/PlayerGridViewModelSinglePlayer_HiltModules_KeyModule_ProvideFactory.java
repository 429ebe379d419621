/*
 * Turns KeyModule.provide() into a Dagger Factory<Boolean>. create() returns one shared instance
 * built lazily by the holder, and get() boxes the constant true that flags
 * PlayerGridViewModelSinglePlayer in the key-set map.
 */
package com.solnolia.android.screens.singleplayergame;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call gets the same object; the factory has no fields, so sharing it has no effect on
  // results.
  public static PlayerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerGridViewModelSinglePlayer_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built once, on the first call to create(), through class initialisation.
  private static final class InstanceHolder {
    static final PlayerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory();
  }
}
