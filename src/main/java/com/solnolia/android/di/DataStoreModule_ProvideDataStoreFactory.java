/*
 * Supplies Dagger's DataStore<Preferences> binding. get() takes a Context from its provider on
 * every call and passes it to DataStoreModule.provideDataStore through the static
 * provideDataStore. create builds the factory object that the component holds.
 */
package com.solnolia.android.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger writes no factory for a Kotlin module, so this one is written by hand.
 */
public final class DataStoreModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // This class keeps no instance; each get() calls the module again.
    return provideDataStore(module, contextProvider.get());
  }

  public static DataStoreModule_ProvideDataStoreFactory create(DataStoreModule module,
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(DataStoreModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
