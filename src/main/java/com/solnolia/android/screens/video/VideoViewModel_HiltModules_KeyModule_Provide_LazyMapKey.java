/*
 * Pairs the key-set entry's class name, as a string, with a field typed to VideoViewModel.
 */
package com.solnolia.android.screens.video;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solnolia.android.screens.video.VideoViewModel";

  static VideoViewModel keepFieldType;
}
