/*
 * Gives the string class key of the BindsModule entry for GameStatsViewModelSinglePlayer, plus a
 * static field of that type that keeps the class referenced.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameStatsViewModelSinglePlayer_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static GameStatsViewModelSinglePlayer keepFieldType;

  // The string must equal the view model's fully qualified name and be changed together with it.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.GameStatsViewModelSinglePlayer";
}
