package com.solnolia.android.screens.singleplayergame

import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import javax.inject.Inject

/**
 * The game board of the player, for a single player game: the one edited before the round.
 */
class PlayerGridViewModelSinglePlayer @Inject constructor(planeRound: SinglePlayerRoundInterface)
   : PlaneGridViewModel(planeRound, false)
