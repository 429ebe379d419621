package com.solnolia.singleplayerengine

/**
 * What the grid view models need of a round, single player or multiplayer: each side's grid, with
 * its planes, the guesses made on it and the board-editing moves of its planes.
 */
interface GridsRoundInterface {
    /** The computer's (or the opponent's) grid when isComputer, else the player's. */
    fun grid(isComputer: Boolean): PlaneGrid
}
