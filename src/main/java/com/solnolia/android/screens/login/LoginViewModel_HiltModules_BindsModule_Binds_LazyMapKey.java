package com.solnolia.android.screens.login;

/**
 *  Lazy map key for binds
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field's type ties this key holder to LoginViewModel.
   */
  static LoginViewModel keepFieldType;

  /**
   * Class key name for binds
   */
  public static String lazyClassKeyName = "com.solnolia.android.screens.login.LoginViewModel";
}
