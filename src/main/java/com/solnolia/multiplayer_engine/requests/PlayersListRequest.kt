/*
 * Gson request body naming the requesting user, sent as userId and username.
 */
package com.solnolia.multiplayer_engine.requests

import com.google.gson.annotations.SerializedName

data class PlayersListRequest(
    @SerializedName("userId")
    val m_UserId: String,
    @SerializedName("username")
    val m_Username: String
)
