/*
 * Supplies the key-set value for CreateViewModel: get() and provide() both return
 * KeyModule.provide(), which is true. create always returns the single instance held lazily in
 * InstanceHolder.
 */
package com.solnolia.android.screens.createmultiplayergame;

import dagger.internal.Factory;

public final class CreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
