/*
 * Registers NoRobotViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * adds the injected instance to the ViewModel map, and KeyModule adds a true flag to the key-set
 * map. Both entries use the same LazyClassKey, so a change to one key must be made in both.
 */
package com.solnolia.android.screens.norobot;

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
public final class NoRobotViewModel_HiltModules {
  // The constructor is private and nothing here calls it, so the outer class only groups the two
  // nested modules.
  private NoRobotViewModel_HiltModules() {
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

    // Exposes NoRobotViewModel as a ViewModel entry under its class key, with no code of its own.
    @Binds
    @IntoMap
    @LazyClassKey(NoRobotViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NoRobotViewModel vm);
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

    // The boolean is a presence marker; the class key is what the key-set map records.
    @Provides
    @IntoMap
    @LazyClassKey(NoRobotViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
