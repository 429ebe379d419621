/*
 * Stores the string key of the KeyModule provide entry for RegisterViewModel, plus a static field
 * of that type that keeps the class referenced.
 */
package com.solnolia.android.screens.register;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static RegisterViewModel keepFieldType;

  // The string must match the class's fully qualified name, the same value as the BindsModule key.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.register.RegisterViewModel";
}
