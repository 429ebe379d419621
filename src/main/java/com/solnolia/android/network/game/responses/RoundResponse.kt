package com.solnolia.android.network.game.responses

import com.google.gson.annotations.SerializedName
import com.solnolia.android.network.game.GameMove
import com.solnolia.android.network.game.PlanePosition

/**
 * The answer about a round: the round now played (after a new round), the opponent's planes (none
 * until it has sent them), its moves from the index asked for, and whether the round was cancelled.
 */
data class RoundResponse(
    @SerializedName("roundId")
    val m_RoundId: String?,
    @SerializedName("planes")
    val m_Planes: List<PlanePosition>?,
    @SerializedName("moves")
    val m_Moves: List<GameMove>?,
    @SerializedName("cancelled")
    val m_Cancelled: Boolean
)
