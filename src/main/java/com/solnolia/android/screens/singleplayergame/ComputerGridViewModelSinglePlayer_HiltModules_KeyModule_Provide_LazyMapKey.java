/*
 * Stores the string key of the KeyModule provide entry for ComputerGridViewModelSinglePlayer, and
 * a static field of that type that keeps the class referenced.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComputerGridViewModelSinglePlayer_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ComputerGridViewModelSinglePlayer keepFieldType;

  // The string must equal the class's fully qualified name, identical to the BindsModule key
  // string.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.ComputerGridViewModelSinglePlayer";
}
