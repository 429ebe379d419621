/*
 * Supplies the key-set entry for VideoViewModel as a Factory<Boolean>. get() and provide() forward
 * to KeyModule.provide(), so each call returns true, and create() shares one instance.
 */
package com.solnolia.android.screens.video;

import dagger.internal.Factory;

public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until the first create() call and makes it
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final VideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
