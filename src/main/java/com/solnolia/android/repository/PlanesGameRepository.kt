/*
 * Turns each game call into a DataOrError and keeps the session the calls run under. After login,
 * token, userId and username must be set. join then fills the game, round and opponent from
 * gameStatus, createGame or connectToGame, and every round call sends those ids through round().
 * startNewRound moves roundId on, and resetSession clears the game.
 */
package com.solnolia.android.repository

import com.google.gson.JsonParser
import com.solnolia.android.data.DataOrError
import com.solnolia.android.network.game.GameMove
import com.solnolia.android.network.game.PlanePosition
import com.solnolia.android.network.game.PlanesGameApi
import com.solnolia.android.network.game.requests.GameRequest
import com.solnolia.android.network.game.requests.RoundRequest
import com.solnolia.android.network.game.responses.GameStatusResponse
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.Plane
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps the PlanesGameApi calls so that each one returns a DataOrError, errors mapped as in
 * PlanesUserRepository. One instance serves the whole app and holds the game session that the
 * create screen and the multiplayer boards share: the logged-in user the calls are made as, the
 * game joined, its opponent and the round played (empty strings when none).
 */
@Singleton
class PlanesGameRepository @Inject constructor(private val api: PlanesGameApi) {
    /**
     * Set after login; sent as the Authorization header of every call.
     */
    var token = ""
    var userId = ""
    var username = ""
    /**
     * The game fields change only through join, resetSession and startNewRound.
     */
    var gameId = ""
        private set
    var roundId = ""
        private set
    var opponentId = ""
        private set
    var opponentName = ""
        private set

    /** Forgets the game joined. */
    fun resetSession() {
        gameId = ""
        roundId = ""
        opponentId = ""
        opponentName = ""
    }

    /** The game of that name, which updates the session when it is the session's game. */
    suspend fun gameStatus(gameName: String) =
        call { api.gameStatus(token, GameRequest(userId, username, gameName)) }
            .also { result -> result.data?.takeIf { it.m_GameId == gameId }?.let(::join) }

    /** On success the new game becomes the session's. */
    suspend fun createGame(gameName: String) =
        call { api.createGame(token, GameRequest(userId, username, gameName)) }.also { it.data?.let(::join) }

    /** On success the game becomes the session's. */
    suspend fun connectToGame(gameName: String) =
        call { api.connectToGame(token, GameRequest(userId, username, gameName)) }.also { it.data?.let(::join) }

    /**
     * Expects gameId and roundId in the answer, since the !! throws if either is null. The
     * opponent is the slot that is not the user: if firstPlayerId equals userId it is the second
     * player, otherwise the first. While no second player has connected, opponentId and
     * opponentName stay empty, and a later gameStatus for this game fills them.
     */
    private fun join(game: GameStatusResponse) {
        gameId = game.m_GameId!!
        roundId = game.m_RoundId!!
        val isFirst = game.m_FirstPlayerId == userId
        opponentId = (if (isFirst) game.m_SecondPlayerId else game.m_FirstPlayerId) ?: ""
        opponentName = (if (isFirst) game.m_SecondPlayerName else game.m_FirstPlayerName) ?: ""
    }

    /**
     * Reads the session ids at the moment the request is built.
     */
    private fun round(
        planes: List<PlanePosition>? = null, moves: List<GameMove>? = null, opponentMoveIndex: Int? = null,
        draw: Boolean? = null, winnerId: String? = null
    ) = RoundRequest(userId, username, gameId, roundId, planes, moves, opponentMoveIndex, draw, winnerId)

    /** Sends the own planes; the answer has the opponent's once it has sent them. */
    suspend fun sendPlanePositions(planes: List<Plane>) =
        call { api.sendPlanePositions(token, round(planes = planes.map(::PlanePosition))) }

    /** Sends all the own moves so far; the answer has the opponent's from opponentMoveIndex on. */
    suspend fun sendMoves(moves: List<GuessPoint>, opponentMoveIndex: Int) =
        call { api.sendMoves(token, round(moves = moves.map { GameMove(it.row, it.col) }, opponentMoveIndex = opponentMoveIndex)) }

    /**
     * When isDraw is true, winnerId stays null; otherwise it is userId if the player won, else
     * opponentId. Example: isDraw false with isPlayerWinner false sends the opponent's id.
     */
    suspend fun sendWinner(isPlayerWinner: Boolean, isDraw: Boolean) = call {
        api.sendWinner(token, round(draw = isDraw, winnerId = if (isDraw) null else if (isPlayerWinner) userId else opponentId))
    }

    /** On success the session goes on to the game's new round. */
    suspend fun startNewRound() =
        call { api.startNewRound(token, round()) }.also { result -> result.data?.m_RoundId?.let { roundId = it } }

    /**
     * Leaves the session unchanged.
     */
    suspend fun cancelRound() = call { api.cancelRound(token, round()) }

    /**
     * A thrown exception becomes a DataOrError carrying the exception's message, and a success
     * gives its body, which may be null. A failure with an error body gives that body's message
     * field, or the HTTP status text when the body is not JSON or has no such string. Example: a
     * 404 with {"message":"Game not found"} becomes "Error Game not found with status code 404".
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): DataOrError<T> {
        val response = try {
            request()
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }
        if (response.isSuccessful) return DataOrError(response.body(), false, null)
        // As in PlanesUserRepository, the string "message" of a JSON error body, else the status text.
        response.errorBody()?.let { errorBody ->
            val value = runCatching { JsonParser.parseString(errorBody.string()).asJsonObject["message"].asString }
                .getOrDefault(response.message())
            return DataOrError(null, false, "Error $value with status code ${response.code()}")
        }
        return DataOrError(null, false, null)
    }
}
