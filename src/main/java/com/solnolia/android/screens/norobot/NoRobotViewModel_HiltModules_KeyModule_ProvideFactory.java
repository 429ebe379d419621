/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() hands out one shared instance,
 * and get() boxes the true flag that marks NoRobotViewModel in the key set.
 */
package com.solnolia.android.screens.norobot;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoRobotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoRobotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoRobotViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building the shared instance until create() first reads INSTANCE, using the
  // JVM's lazy class initialisation.
  private static final class InstanceHolder {
    static final NoRobotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoRobotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
