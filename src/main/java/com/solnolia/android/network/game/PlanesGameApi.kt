/*
 * Declares the multiplayer game endpoints as Retrofit suspend POST calls. Each call takes the
 * login token as the Authorization header and a JSON body, and returns the raw Response, so the
 * caller reads success, body and error body itself. The game calls name a game, while the round
 * calls address one by game and round id.
 */
package com.solnolia.android.network.game

import com.solnolia.android.network.game.requests.GameRequest
import com.solnolia.android.network.game.requests.RoundRequest
import com.solnolia.android.network.game.responses.GameStatusResponse
import com.solnolia.android.network.game.responses.RoundResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The multiplayer game calls, made as a logged-in user (the login token in the Authorization
 * header).
 */
interface PlanesGameApi {
    /**
     * Looks a game up by its name; the call itself joins nothing.
     */
    @POST("game/status")
    suspend fun gameStatus(@Header("Authorization") authorization: String, @Body request: GameRequest): Response<GameStatusResponse>

    @POST("game/create")
    suspend fun createGame(@Header("Authorization") authorization: String, @Body request: GameRequest): Response<GameStatusResponse>

    @POST("game/connect")
    suspend fun connectToGame(@Header("Authorization") authorization: String, @Body request: GameRequest): Response<GameStatusResponse>

    /**
     * The round calls take a RoundRequest filled with only the fields of that step.
     */
    @POST("game/planes")
    suspend fun sendPlanePositions(@Header("Authorization") authorization: String, @Body request: RoundRequest): Response<RoundResponse>

    @POST("game/moves")
    suspend fun sendMoves(@Header("Authorization") authorization: String, @Body request: RoundRequest): Response<RoundResponse>

    @POST("game/winner")
    suspend fun sendWinner(@Header("Authorization") authorization: String, @Body request: RoundRequest): Response<RoundResponse>

    @POST("game/newround")
    suspend fun startNewRound(@Header("Authorization") authorization: String, @Body request: RoundRequest): Response<RoundResponse>

    /**
     * Cancels the round given by the ids in the body.
     */
    @POST("game/cancel")
    suspend fun cancelRound(@Header("Authorization") authorization: String, @Body request: RoundRequest): Response<RoundResponse>
}
