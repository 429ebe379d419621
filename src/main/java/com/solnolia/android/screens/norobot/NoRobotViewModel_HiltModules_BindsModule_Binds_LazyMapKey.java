/*
 * Gives the class key of the BindsModule map entry as a string. It also holds a static field of
 * the view model's type so the class stays referenced from here.
 */
package com.solnolia.android.screens.norobot;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoRobotViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static NoRobotViewModel keepFieldType;

  // This string must match NoRobotViewModel's fully qualified name and must be changed if the
  // class moves or is renamed.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.norobot.NoRobotViewModel";
}
