/*
 * Fills MainActivity's two round fields from Dagger providers. create wraps the pair of providers
 * in an injector. injectMembers then asks each provider for a value and writes it through the
 * static setters, single-player round first. The setters are static, so code that already holds
 * the values can assign them without building an injector.
 */
package com.solnolia.android;

import com.solnolia.multiplayerengine.MultiPlayerRoundInterface;
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for a fresh value;
   * whether that is the same object each time depends on the binding's scope, not on this class.
   */
  private final Provider<SinglePlayerRoundInterface> planeRoundProvider;

  private final Provider<MultiPlayerRoundInterface> planeRoundMultiplayerProvider;

  public MainActivity_MembersInjector(Provider<SinglePlayerRoundInterface> planeRoundProvider,
      Provider<MultiPlayerRoundInterface> planeRoundMultiplayerProvider) {
    this.planeRoundProvider = planeRoundProvider;
    this.planeRoundMultiplayerProvider = planeRoundMultiplayerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SinglePlayerRoundInterface> planeRoundProvider,
      Provider<MultiPlayerRoundInterface> planeRoundMultiplayerProvider) {
    return new MainActivity_MembersInjector(planeRoundProvider, planeRoundMultiplayerProvider);
  }

  /**
   * If the first get() throws, neither field is written, because the multiplayer provider is only
   * called after the single-player field is set.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectPlaneRound(instance, planeRoundProvider.get());
    injectPlaneRoundMultiplayer(instance, planeRoundMultiplayerProvider.get());
  }

  /**
   * Writes the field directly, so planeRound must stay visible to this package; any private
   * modifier on it would stop this from compiling.
   */
  public static void injectPlaneRound(MainActivity instance,
      SinglePlayerRoundInterface planeRound) {
    instance.planeRound = planeRound;
  }

  public static void injectPlaneRoundMultiplayer(MainActivity instance,
      MultiPlayerRoundInterface planeRoundMultiplayer) {
    instance.planeRoundMultiplayer = planeRoundMultiplayer;
  }
}
