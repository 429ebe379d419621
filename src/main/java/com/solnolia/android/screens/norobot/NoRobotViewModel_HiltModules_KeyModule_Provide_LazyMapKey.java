/*
 * Holds the string key of the KeyModule provide entry, plus a static field typed as
 * NoRobotViewModel that keeps the class referenced.
 */
package com.solnolia.android.screens.norobot;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoRobotViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static NoRobotViewModel keepFieldType;

  // It must equal the class's fully qualified name, the same string as the BindsModule key.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.norobot.NoRobotViewModel";
}
