/*
 * Gson reads the users array into Player entries, each an id and a username. The m_ property names
 * never reach the JSON.
 */
package com.solnolia.multiplayer_engine.responses

import com.google.gson.annotations.SerializedName

/**
 * The players logged in at the server.
 */
data class PlayersListResponse(
    @SerializedName("users")
    val m_Users: List<Player>
) {
    data class Player(
        @SerializedName("id")
        val m_Id: String,
        @SerializedName("username")
        val m_Username: String
    )
}
