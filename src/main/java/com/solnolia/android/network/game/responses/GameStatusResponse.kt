package com.solnolia.android.network.game.responses

import com.google.gson.annotations.SerializedName

/** A game and its players; all null when no game has the name asked for. */
data class GameStatusResponse(
    @SerializedName("gameId")
    val m_GameId: String?,
    @SerializedName("gameName")
    val m_GameName: String?,
    @SerializedName("firstPlayerId")
    val m_FirstPlayerId: String?,
    @SerializedName("firstPlayerName")
    val m_FirstPlayerName: String?,
    @SerializedName("secondPlayerId")
    val m_SecondPlayerId: String?,
    @SerializedName("secondPlayerName")
    val m_SecondPlayerName: String?,
    @SerializedName("roundId")
    val m_RoundId: String?
)
