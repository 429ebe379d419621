/*
 * Holds the class key of the BindsModule entry as a string. The unused static field of type
 * PreferencesViewModel keeps that class referenced from this one.
 */
package com.solnolia.android.screens.preferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PreferencesViewModel keepFieldType;

  // The string must track PreferencesViewModel's fully qualified name if the class is renamed or
  // moved.
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.solnolia.android.screens.preferences.PreferencesViewModel";
}
