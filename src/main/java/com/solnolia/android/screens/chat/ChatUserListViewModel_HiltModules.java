package com.solnolia.android.screens.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * ChatUserListViewModel modules for injection with dagger
 */
public final class ChatUserListViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private ChatUserListViewModel_HiltModules() {
  }

  @dagger.Module
  /**
   * ChatUserListViewModel binds module for injection with dagger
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
    @LazyClassKey(ChatUserListViewModel.class)
    @HiltViewModelMap
    /**
     * ViewModel instance
     * @param vm The view model to bind
     * @return ViewModel
     */
    public abstract ViewModel binds(ChatUserListViewModel vm);
  }

  @dagger.Module
  /**
   * ChatUserListViewModel key module for injection with dagger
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
    @LazyClassKey(ChatUserListViewModel.class)
    @HiltViewModelMap.KeySet
    /**
     * ChatUserListViewModel provider
     * @return boolean
     */
    public static boolean provide() {
      return true;
    }
  }
}
