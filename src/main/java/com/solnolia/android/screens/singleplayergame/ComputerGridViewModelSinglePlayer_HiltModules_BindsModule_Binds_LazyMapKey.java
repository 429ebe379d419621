/*
 * Holds the string form of the class key of the BindsModule entry for
 * ComputerGridViewModelSinglePlayer. A static field of that type keeps the class referenced from
 * this holder.
 */
package com.solnolia.android.screens.singleplayergame;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComputerGridViewModelSinglePlayer_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ComputerGridViewModelSinglePlayer keepFieldType;

  // The string must stay equal to the view model's fully qualified name, including its package, if
  // either is renamed.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.singleplayergame.ComputerGridViewModelSinglePlayer";
}
