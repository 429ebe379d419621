/*
 * Gives the string class key of the BindsModule entry, and a static field of type
 * RegisterViewModel that keeps the class referenced from here.
 */
package com.solnolia.android.screens.register;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static RegisterViewModel keepFieldType;

  // The string must equal RegisterViewModel's fully qualified name and be updated if that changes.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.register.RegisterViewModel";
}
