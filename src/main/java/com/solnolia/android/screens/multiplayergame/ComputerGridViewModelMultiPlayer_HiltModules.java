/*
 * Registers ComputerGridViewModelMultiPlayer with Hilt's view model lookup. BindsModule puts the
 * instance into the ViewModel map under its class key. KeyModule adds the same key to the key set,
 * so the class is recognised as injectable.
 */
package com.solnolia.android.screens.multiplayergame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComputerGridViewModelMultiPlayer_HiltModules {
  private ComputerGridViewModelMultiPlayer_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComputerGridViewModelMultiPlayer.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComputerGridViewModelMultiPlayer vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComputerGridViewModelMultiPlayer.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the value is a constant flag.
      return true;
    }
  }
}
