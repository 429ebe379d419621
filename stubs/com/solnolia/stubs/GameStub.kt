package com.solnolia.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solnolia.stubs.PlanesStubServer.Fail

/**
 * The game part of the stand-in server: PlanesStubServer hands it the game/ calls with the
 * logged-in user who makes them. It keeps the games by name with their two players and, for each
 * round, the planes and moves each player sent, whether it was cancelled and the winner told.
 * Round ids count from 1 in each game. A player's moves are sent whole each time and only grow.
 */
class GameStub {
    private class Player(val id: String, val name: String)
    private class Round {
        val planes = mutableMapOf<String, JsonArray>() // by player id
        val moves = mutableMapOf<String, JsonArray>() // by player id
        var cancelled = false
        var winner: JsonObject? = null
    }
    private class Game(val id: String, val name: String, val first: Player) {
        var second: Player? = null
        val rounds = mutableListOf(Round())
        fun opponentOf(userId: String) = if (userId == first.id) second?.id else first.id
    }

    private val games = mutableMapOf<String, Game>() // by name

    private fun text(body: JsonObject, name: String): String =
        body[name]?.takeIf { it.isJsonPrimitive }?.asString ?: throw Fail(400, "Missing $name")

    private fun describe(game: Game) = mapOf(
        "gameId" to game.id, "gameName" to game.name,
        "firstPlayerId" to game.first.id, "firstPlayerName" to game.first.name,
        "secondPlayerId" to game.second?.id, "secondPlayerName" to game.second?.name,
        "roundId" to game.rounds.size.toString()
    )

    /** The game of that name, or {} when there is none. */
    fun status(userId: String, username: String, body: JsonObject): Any =
        games[text(body, "gameName")]?.let(::describe) ?: emptyMap<String, Any>()

    fun create(userId: String, username: String, body: JsonObject): Any {
        val name = text(body, "gameName")
        if (name.isBlank()) throw Fail(400, "Empty game name")
        if (name in games) throw Fail(409, "Game name already taken")
        val game = Game((games.size + 1).toString(), name, Player(userId, username))
        games[name] = game
        return describe(game)
    }

    // Its creator or its second player connecting again is let in as before.
    fun connect(userId: String, username: String, body: JsonObject): Any {
        val game = games[text(body, "gameName")] ?: throw Fail(404, "No such game")
        if (userId != game.first.id) {
            if (game.second.let { it != null && it.id != userId }) throw Fail(409, "The game is full")
            game.second = Player(userId, username)
        }
        return describe(game)
    }

    private fun round(userId: String, body: JsonObject): Pair<Game, Round> {
        val game = games.values.find { it.id == text(body, "gameId") } ?: throw Fail(404, "No such game")
        if (userId != game.first.id && userId != game.second?.id) throw Fail(403, "Not a player of this game")
        val round = game.rounds.getOrNull(text(body, "roundId").toInt() - 1) ?: throw Fail(404, "No such round")
        return game to round
    }

    private fun answer(round: Round, vararg more: Pair<String, Any?>) = mapOf("cancelled" to round.cancelled, *more)

    fun planes(userId: String, username: String, body: JsonObject): Any {
        val (game, round) = round(userId, body)
        round.planes[userId] = body["planes"].asJsonArray
        return answer(round, "planes" to round.planes[game.opponentOf(userId)])
    }

    fun moves(userId: String, username: String, body: JsonObject): Any {
        val (game, round) = round(userId, body)
        val sent = body["moves"].asJsonArray
        if (sent.size() > (round.moves[userId]?.size() ?: 0)) round.moves[userId] = sent
        val theirs = round.moves[game.opponentOf(userId)]?.toList() ?: emptyList()
        return answer(round, "moves" to theirs.drop(body["opponentMoveIndex"].asInt))
    }

    fun winner(userId: String, username: String, body: JsonObject): Any {
        val (_, round) = round(userId, body)
        round.winner = body
        return answer(round)
    }

    // The first player to ask after a round starts the game's next one; the other joins it.
    fun newRound(userId: String, username: String, body: JsonObject): Any {
        val (game, _) = round(userId, body)
        if (text(body, "roundId") == game.rounds.size.toString()) game.rounds.add(Round())
        return answer(game.rounds.last(), "roundId" to game.rounds.size.toString())
    }

    fun cancel(userId: String, username: String, body: JsonObject): Any {
        val (_, round) = round(userId, body)
        round.cancelled = true
        return answer(round)
    }
}
