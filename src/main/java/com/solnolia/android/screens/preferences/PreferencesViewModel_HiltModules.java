/*
 * Makes PreferencesViewModel available to Hilt's view-model lookup. BindsModule adds the injected
 * instance to the ViewModel map under its class key, and KeyModule adds a true flag under that
 * same key to the key-set map. The two LazyClassKey values must name the same class for the
 * entries to match.
 */
package com.solnolia.android.screens.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesViewModel_HiltModules {
  // The private constructor is never called here, so the outer class serves only as a container
  // for the modules.
  private PreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract binding that casts the injected PreferencesViewModel to ViewModel for the map
    // entry.
    @Binds
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencesViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Returns a constant flag; the entry's key is what marks the class.
    @Provides
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
