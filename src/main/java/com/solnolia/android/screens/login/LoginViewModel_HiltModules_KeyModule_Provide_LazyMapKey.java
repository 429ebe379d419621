package com.solnolia.android.screens.login;

/**
 *  Lazy map key for key provider
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field's type ties this key holder to LoginViewModel.
   */
  static LoginViewModel keepFieldType;

  /**
   * Class key name for key provider
   */
  public static String lazyClassKeyName = "com.solnolia.android.screens.login.LoginViewModel";
}
