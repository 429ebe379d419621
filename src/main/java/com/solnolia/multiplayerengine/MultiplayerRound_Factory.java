/*
 * Builds MultiplayerRound objects from arguments known only at call time. rowNo, colNo and planeNo
 * come from the caller of get(), and a PlaneRound.Factory is drawn from the stored provider. It
 * does not implement Factory, whose get() takes no arguments.
 */
package com.solnolia.multiplayerengine;

import com.solnolia.singleplayerengine.PlaneRound;

import dagger.internal.Provider;

public final class MultiplayerRound_Factory {
    private final Provider<PlaneRound.Factory> planeRoundFactoryProvider;

    public MultiplayerRound_Factory(Provider<PlaneRound.Factory> planeRoundFactoryProvider) {
        this.planeRoundFactoryProvider = planeRoundFactoryProvider;
    }

    /**
     * Example: get(10, 10, 3) returns new MultiplayerRound(factory, 10, 10, 3). The ints pass
     * through with no checks here.
     */
    public MultiplayerRound get(int rowNo, int colNo, int planeNo) {
        return newInstance(
                planeRoundFactoryProvider.get(), rowNo, colNo, planeNo);
    }

    public static MultiplayerRound_Factory create(
            Provider<PlaneRound.Factory> planeRoundFactoryProvider) {
        return new MultiplayerRound_Factory(planeRoundFactoryProvider);
    }

    public static MultiplayerRound newInstance(PlaneRound.Factory planeRoundFactory, int rowNo,
                                               int colNo, int planeNo) {
        return new MultiplayerRound(
                planeRoundFactory, rowNo, colNo, planeNo);
    }
}
