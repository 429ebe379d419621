/*
 * Stores the view model's full class name, the string key under which its key-set map entry is
 * found.
 */
package com.solnolia.android.screens.multiplayergame;

public final class ComputerGridViewModelMultiPlayer_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solnolia.android.screens.multiplayergame.ComputerGridViewModelMultiPlayer";

  static ComputerGridViewModelMultiPlayer keepFieldType;
}
