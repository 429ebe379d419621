/*
 * Registers CreateViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model, typed as ViewModel, into the HiltViewModelMap under its lazy class key, and
 * KeyModule adds the same key with the value true to the key set. Both entries use
 * CreateViewModel.class as the key, so the two always refer to the same view model.
 */
package com.solnolia.android.screens.createmultiplayergame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * createmultiplayergame.CreateViewModel modules
 */
public final class CreateViewModel_HiltModules {
  /**
   * The outer class only groups the modules and cannot be instantiated.
   */
  private CreateViewModel_HiltModules() {
  }

  @dagger.Module
  /**
   * Binds module
   */
  public abstract static class BindsModule {
    /**
     * Module constructor
     */
    private BindsModule() {
    }

    /**
     * The method has no body; Dagger fills in vm from CreateViewModel's own binding and stores it
     * as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateViewModel.class)
    @HiltViewModelMap
    /**
     * Binds the model
     * @return model
     */
    public abstract ViewModel binds(CreateViewModel vm);
  }

  @dagger.Module
  /**
   * Key module
   */
  public static final class KeyModule {
    /**
     * Module constructor
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateViewModel.class)
    @HiltViewModelMap.KeySet
    /**
     * Key provider
     * @return true
     */
    public static boolean provide() {
      // The value is a constant; only the presence of the key in the set matters.
      return true;
    }
  }
}
