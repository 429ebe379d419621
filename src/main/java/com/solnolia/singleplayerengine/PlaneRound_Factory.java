/*
 * Builds PlaneRound instances from three caller-supplied ints. The factory keeps no state, so
 * create() returns one shared instance held in InstanceHolder and built on first use.
 */
package com.solnolia.singleplayerengine;

public final class PlaneRound_Factory {
    public PlaneRound get(int rowNo, int colNo, int planeNo) {
        return newInstance(rowNo, colNo, planeNo);
    }

    public static PlaneRound_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaneRound newInstance(int rowNo, int colNo, int planeNo) {
        return new PlaneRound(rowNo, colNo, planeNo);
    }

    private static final class InstanceHolder {
        static final PlaneRound_Factory INSTANCE = new PlaneRound_Factory();
    }
}
