/*
 * Holds the string form of the class key of the BindsModule entry for
 * PlayerGridViewModelSinglePlayer. A static field of that type keeps the class referenced from
 * here.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerGridViewModelSinglePlayer_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PlayerGridViewModelSinglePlayer keepFieldType;

  // The string must stay equal to the view model's fully qualified name through any rename or
  // package move.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.PlayerGridViewModelSinglePlayer";
}
