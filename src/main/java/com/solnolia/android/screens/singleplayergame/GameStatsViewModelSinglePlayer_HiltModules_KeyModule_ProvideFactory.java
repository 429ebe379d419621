/*
 * Wraps KeyModule.provide() in Dagger's Factory<Boolean> form. create() returns one shared
 * instance from a lazy holder, and get() boxes the constant true that marks
 * GameStatsViewModelSinglePlayer in the key set.
 */
package com.solnolia.android.screens.singleplayergame;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameStatsViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean result is boxed to fit the Factory<Boolean> return type.
    return provide();
  }

  public static GameStatsViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameStatsViewModelSinglePlayer_HiltModules.KeyModule.provide();
  }

  // The holder class keeps INSTANCE unbuilt until create() first reads it.
  private static final class InstanceHolder {
    static final GameStatsViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameStatsViewModelSinglePlayer_HiltModules_KeyModule_ProvideFactory();
  }
}
