/*
 * Holds the string key of the KeyModule provide entry for GameStatsViewModelSinglePlayer, with a
 * static field of that type keeping the class referenced.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameStatsViewModelSinglePlayer_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static GameStatsViewModelSinglePlayer keepFieldType;

  // The string must match the class's fully qualified name, the same as the BindsModule key.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.GameStatsViewModelSinglePlayer";
}
