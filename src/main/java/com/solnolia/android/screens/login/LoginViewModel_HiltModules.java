package com.solnolia.android.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * LoginViewModel modules for Hilt injection
 */
public final class LoginViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  /**
   * BindsModule abstract class
   */
  public abstract static class BindsModule {

    /**
     * BindsModule class constructor
     */
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under a key that names the class as a string, so
     * the class need not be loaded when the map is built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @HiltViewModelMap
    /**
     * LoginViewModel binds the ViewModel
     * @param vm LoginViewModel business logic
     * @return returns bounded view
     */
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module

  /**
   * KeyModule class for injection
   */
  public static final class KeyModule {
    /**
     * KeyModule class constructor
     */
    private KeyModule() {
    }

    /**
     * Only the map key carries meaning here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @HiltViewModelMap.KeySet
    /**
     * Provides the model key
     * @return true
     */
    public static boolean provide() {
      return true;
    }
  }
}
