/*
 * Pairs BindsModule.binds' lazy key with ChatUserListViewModel's class name and a typed field.
 */
package com.solnolia.android.screens.chat;

/**
 * Class for LazyMapKey
 */
public final class ChatUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatUserListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.solnolia.android.screens.chat.ChatUserListViewModel";
}
