/*
 * Pairs KeyModule.provide's lazy key with ChatUserListViewModel's class name and a typed field.
 */
package com.solnolia.android.screens.chat;

/**
 * Class for Provider LazyMapKey
 */
public final class ChatUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatUserListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.solnolia.android.screens.chat.ChatUserListViewModel";
}
