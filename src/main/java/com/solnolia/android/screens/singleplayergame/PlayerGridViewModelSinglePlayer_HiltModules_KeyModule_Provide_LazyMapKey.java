/*
 * Stores the string key of the KeyModule provide entry for PlayerGridViewModelSinglePlayer, plus a
 * static field of that type that keeps the class referenced.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerGridViewModelSinglePlayer_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PlayerGridViewModelSinglePlayer keepFieldType;

  // The string must equal the class's fully qualified name, matching the BindsModule key string
  // exactly.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.PlayerGridViewModelSinglePlayer";
}
