package com.solnolia.android.screens.singleplayergame

import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import javax.inject.Inject

/**
 * The game board of the computer, for a single player game.
 */
class ComputerGridViewModelSinglePlayer @Inject constructor(planeRound: SinglePlayerRoundInterface)
   : PlaneGridViewModel(planeRound, true)
