/*
 * Stores the string key of the KeyModule provide entry, with a static field typed as
 * PreferencesViewModel that keeps the class referenced.
 */
package com.solnolia.android.screens.preferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PreferencesViewModel keepFieldType;

  // It must equal the fully qualified class name used by the matching BindsModule key string.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.preferences.PreferencesViewModel";
}
