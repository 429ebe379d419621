/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>. create() always returns the one holder
 * instance, and get() boxes the constant true that flags PreferencesViewModel in the key set.
 */
package com.solnolia.android.screens.preferences;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferencesViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built only when create() first touches this class, and class
  // initialisation makes that happen once.
  private static final class InstanceHolder {
    static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
