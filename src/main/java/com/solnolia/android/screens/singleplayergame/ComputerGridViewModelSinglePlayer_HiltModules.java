/*
 * Registers ComputerGridViewModelSinglePlayer with Hilt's view-model lookup using two Dagger
 * modules. BindsModule contributes the injected instance to the ViewModel map, keyed by the class.
 * KeyModule contributes a true flag under the same key to the key-set map. Keep both LazyClassKey
 * values pointing at the same class or the two maps disagree.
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
public final class ComputerGridViewModelSinglePlayer_HiltModules {
  // Private and never called, so the outer class is only a namespace for the modules.
  private ComputerGridViewModelSinglePlayer_HiltModules() {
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

    // Abstract binding that exposes the injected view model as a ViewModel map value.
    @Binds
    @IntoMap
    @LazyClassKey(ComputerGridViewModelSinglePlayer.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComputerGridViewModelSinglePlayer vm);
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

    // The constant true only marks presence; the class key carries the information.
    @Provides
    @IntoMap
    @LazyClassKey(ComputerGridViewModelSinglePlayer.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
