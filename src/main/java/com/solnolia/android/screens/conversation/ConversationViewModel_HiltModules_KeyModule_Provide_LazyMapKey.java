/*
 * Pairs KeyModule.provide's lazy key with ConversationViewModel's class name and a field of that
 * type.
 */
package com.solnolia.android.screens.conversation;

/**
 * Class for Provider LazyMapKey
 */
public final class ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.solnolia.android.screens.conversation.ConversationViewModel";
}
