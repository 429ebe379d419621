package com.solnolia.android.screens.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * ConversationViewModel modules for injection with dagger
 */
public final class ConversationViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private ConversationViewModel_HiltModules() {
  }

  @dagger.Module
  /**
   * ConversationViewModel binds module for injection with dagger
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
    @LazyClassKey(ConversationViewModel.class)
    @HiltViewModelMap
    /**
     * ViewModel instance
     * @param vm The view model to bind
     * @return ViewModel
     */
    public abstract ViewModel binds(ConversationViewModel vm);
  }

  @dagger.Module
  /**
   * ConversationViewModel key module for injection with dagger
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
    @LazyClassKey(ConversationViewModel.class)
    @HiltViewModelMap.KeySet
    /**
     * ConversationViewModel provider
     * @return boolean
     */
    public static boolean provide() {
      return true;
    }
  }
}
