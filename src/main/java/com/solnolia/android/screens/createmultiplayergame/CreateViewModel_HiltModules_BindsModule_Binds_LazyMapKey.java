/*
 * Pairs BindsModule.binds' lazy key with CreateViewModel's class name and a field of that type.
 */
package com.solnolia.android.screens.createmultiplayergame;

/**
 * Lazy map key for binds
 */
public final class CreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.solnolia.android.screens.createmultiplayergame.CreateViewModel";
}
