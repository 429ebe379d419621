/*
 * Adapts KeyModule.provide() into a Dagger Factory<Boolean>. create() returns a single shared
 * instance held lazily, and get() boxes the constant true that flags
 * ComputerGridViewModelSinglePlayer in the key-set map.
 */
package com.solnolia.android.screens.singleplayergame;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComputerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call returns the same object, because the factory holds no state that could differ.
  public static ComputerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComputerGridViewModelSinglePlayer_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created on the first access through create(), relying on one-time class
  // initialisation.
  private static final class InstanceHolder {
    static final ComputerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComputerGridViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory();
  }
}
