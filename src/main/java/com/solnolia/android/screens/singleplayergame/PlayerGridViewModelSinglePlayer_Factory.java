/*
 * Builds PlayerGridViewModelSinglePlayer instances for Dagger. get() asks the stored provider for
 * a SinglePlayerRoundInterface and passes it to newInstance, so each call constructs a new view
 * model on top of whatever round the provider returns.
 */
package com.solnolia.android.screens.singleplayergame;

import com.solnolia.singleplayerengine.SinglePlayerRoundInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerGridViewModelSinglePlayer_Factory implements Factory<PlayerGridViewModelSinglePlayer> {
  private final Provider<SinglePlayerRoundInterface> planeRoundProvider;

  public PlayerGridViewModelSinglePlayer_Factory(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    this.planeRoundProvider = planeRoundProvider;
  }

  @Override
  public PlayerGridViewModelSinglePlayer get() {
    // The provider is consulted afresh each time. Whether this grid shares its round with the
    // computer grid and stats view models depends on how that interface is bound.
    return newInstance(planeRoundProvider.get());
  }

  public static PlayerGridViewModelSinglePlayer_Factory create(
      Provider<SinglePlayerRoundInterface> planeRoundProvider) {
    return new PlayerGridViewModelSinglePlayer_Factory(planeRoundProvider);
  }

  // Static constructor path for code that already has a round.
  public static PlayerGridViewModelSinglePlayer newInstance(SinglePlayerRoundInterface planeRound) {
    return new PlayerGridViewModelSinglePlayer(planeRound);
  }
}
