package com.solnolia.android.network.game.requests

import com.google.gson.annotations.SerializedName

/** A game by its name: its status, creating it or connecting to it. */
data class GameRequest(
    @SerializedName("userId")
    val m_UserId: String,
    @SerializedName("username")
    val m_Username: String,
    @SerializedName("gameName")
    val m_GameName: String
)
