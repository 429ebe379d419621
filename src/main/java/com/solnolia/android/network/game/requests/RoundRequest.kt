package com.solnolia.android.network.game.requests

import com.google.gson.annotations.SerializedName
import com.solnolia.android.network.game.GameMove
import com.solnolia.android.network.game.PlanePosition

/**
 * A call about a round of a game. Besides the ids, each call sends only its own fields (null ones
 * are left out of the JSON): the own planes, the own moves with the number of the opponent's moves
 * already had, or the winner.
 */
data class RoundRequest(
    @SerializedName("userId")
    val m_UserId: String,
    @SerializedName("username")
    val m_Username: String,
    @SerializedName("gameId")
    val m_GameId: String,
    @SerializedName("roundId")
    val m_RoundId: String,
    @SerializedName("planes")
    val m_Planes: List<PlanePosition>? = null,
    @SerializedName("moves")
    val m_Moves: List<GameMove>? = null,
    @SerializedName("opponentMoveIndex")
    val m_OpponentMoveIndex: Int? = null,
    @SerializedName("draw")
    val m_Draw: Boolean? = null,
    @SerializedName("winnerId")
    val m_WinnerId: String? = null
)
