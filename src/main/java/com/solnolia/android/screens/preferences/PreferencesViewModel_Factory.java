/*
 * Builds PreferencesViewModel instances for Dagger. get() takes a DataStore<Preferences> from the
 * stored provider and passes it to newInstance, which calls the constructor directly, so each call
 * yields a fresh view model.
 */
package com.solnolia.android.screens.preferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PreferencesViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // The DataStore is fetched on every call, so whether view models share one store is decided by
    // its binding, not here.
    return newInstance(dataStoreProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreferencesViewModel_Factory(dataStoreProvider);
  }

  // The static form allows construction with an existing DataStore without going through a
  // provider.
  public static PreferencesViewModel newInstance(DataStore<Preferences> dataStore) {
    return new PreferencesViewModel(dataStore);
  }
}
