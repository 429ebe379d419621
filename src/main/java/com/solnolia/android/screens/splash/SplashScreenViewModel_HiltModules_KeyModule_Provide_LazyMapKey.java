/*
 * Pairs the key-set entry's class name, as a string, with a field typed to SplashScreenViewModel.
 */
package com.solnolia.android.screens.splash;

public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solnolia.android.screens.splash.SplashScreenViewModel";

  static SplashScreenViewModel keepFieldType;
}
