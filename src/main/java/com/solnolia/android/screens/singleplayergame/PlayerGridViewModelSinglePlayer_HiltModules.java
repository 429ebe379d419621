/*
 * Registers PlayerGridViewModelSinglePlayer with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the injected instance into the ViewModel map keyed by its class.
 * KeyModule puts a constant true into the key-set map under the same key. Both LazyClassKey
 * annotations must name this class so the map entry and the key-set entry line up.
 */
package com.solnolia.android.screens.singleplayergame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerGridViewModelSinglePlayer_HiltModules {
  // Private and unused, so the outer class exists only to hold the two modules.
  private PlayerGridViewModelSinglePlayer_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract binding that hands the injected grid view model to the map as a ViewModel.
    @Binds
    @IntoMap
    @LazyClassKey(PlayerGridViewModelSinglePlayer.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerGridViewModelSinglePlayer vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // The value is a constant true; presence of the class key is what matters.
    @Provides
    @IntoMap
    @LazyClassKey(PlayerGridViewModelSinglePlayer.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
