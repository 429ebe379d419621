/*
 * Supplies the key-set entry for ChatUserListViewModel: get() boxes provide(), which returns
 * KeyModule.provide() and so is always true. create hands out one shared factory held in
 * InstanceHolder, whose field is set when that class is first loaded, so every caller gets the
 * same object.
 */
package com.solnolia.android.screens.chat;

import dagger.internal.Factory;

/**
 * ChatUserListViewModel_HiltModules provider
 */
public final class ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory builder
   * @return ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory
   */
  public static ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * ChatUserListViewModel provider
   * @return boolean
   */
  public static boolean provide() {
    return ChatUserListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatUserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
