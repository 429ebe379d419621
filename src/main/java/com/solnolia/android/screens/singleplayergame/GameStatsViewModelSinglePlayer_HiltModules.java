/*
 * Registers GameStatsViewModelSinglePlayer with Hilt's view-model lookup. BindsModule adds the
 * injected instance to the ViewModel map, and KeyModule adds a true flag to the key-set map. Both
 * use the class as their LazyClassKey, so the two entries correspond only while both keys name
 * GameStatsViewModelSinglePlayer.
 */
package com.solnolia.android.screens.singleplayergame;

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
public final class GameStatsViewModelSinglePlayer_HiltModules {
  // The constructor is private and uncalled, so the outer class just groups the nested modules.
  private GameStatsViewModelSinglePlayer_HiltModules() {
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

    // Exposes the injected GameStatsViewModelSinglePlayer as a ViewModel map value.
    @Binds
    @IntoMap
    @LazyClassKey(GameStatsViewModelSinglePlayer.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameStatsViewModelSinglePlayer vm);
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

    // A constant true; the map key is what identifies the class.
    @Provides
    @IntoMap
    @LazyClassKey(GameStatsViewModelSinglePlayer.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
