/*
 * Holds the app-wide Dagger component for PlanesApplication, built from a builder lambda with the
 * application as its context. It injects the application's fields once, at the start of onCreate.
 */
package com.solnolia.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The application base that Hilt's processor would write: it owns the Dagger component
 * (SingletonC) and injects the application once, in onCreate.
 */
public abstract class Hilt_PlanesApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerPlanesApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PlanesApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so PlanesApplication's fields are already set when its
    // own onCreate continues past its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((PlanesApplication_GeneratedInjector) generatedComponent())
          .injectPlanesApplication(UnsafeCasts.<PlanesApplication>unsafeCast(this));
    }
  }
}
