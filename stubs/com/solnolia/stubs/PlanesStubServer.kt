package com.solnolia.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

/**
 * A stand-in for the Planes game server, which can't be had: a small HTTP server on this machine
 * (the loopback address) that answers the app's calls from what it is sent. It keeps in memory
 * the accounts, the login tokens, the no-robot checks of pending registrations and the chat
 * messages not yet fetched. Bodies are JSON; an error is a non-2xx answer {"message": "..."}.
 * Calls made as a logged-in user carry the login token in the Authorization header. Calls are
 * handled one at a time on the server's own thread, so the state needs no locks.
 *
 * Use: `val server = PlanesStubServer(port).start()` (port 0 picks a free one), `server.url`,
 * `server.stop()`. New calls are added to `routes`.
 */
class PlanesStubServer(port: Int = 0) {
    class Fail(val code: Int, message: String) : Exception(message)
    private class Account(val id: String, val username: String, val password: String)
    private class Check(val username: String, val password: String, val question: String, val images: List<Int>)
    private class Call(val body: JsonObject, val exchange: HttpExchange)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val accounts = mutableMapOf<String, Account>() // by user name
    private val tokens = mutableMapOf<String, Account>() // by login token
    private val checks = mutableMapOf<String, Check>() // by request id
    private val inboxes = mutableMapOf<String, MutableList<Map<String, Any>>>() // by receiver id
    private var lastUserId = 0
    private val games = GameStub()

    private val routes: Map<String, (Call) -> Any> = mapOf(
        "status/getversion" to { _ -> mapOf("versionString" to VERSION) },
        "user/register" to ::register,
        "user/norobot" to ::noRobot,
        "user/login" to ::login,
        "user/logout" to ::logout,
        "user/deactivate" to ::deactivate,
        "chat/players" to ::players,
        "chat/send" to ::send,
        "chat/receive" to ::receive,
        "game/status" to game(games::status),
        "game/create" to game(games::create),
        "game/connect" to game(games::connect),
        "game/planes" to game(games::planes),
        "game/moves" to game(games::moves),
        "game/winner" to game(games::winner),
        "game/newround" to game(games::newRound),
        "game/cancel" to game(games::cancel),
    )

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): PlanesStubServer {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val (code, body) = try {
            val route = routes[exchange.requestURI.path.removePrefix("/")] ?: throw Fail(404, "No such call")
            val text = exchange.requestBody.readBytes().decodeToString()
            val json = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            200 to route(Call(json, exchange))
        } catch (fail: Fail) {
            fail.code to mapOf("message" to fail.message)
        } catch (e: Exception) {
            400 to mapOf("message" to "Bad request: $e")
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun Call.text(name: String): String =
        body[name]?.takeIf { it.isJsonPrimitive }?.asString ?: throw Fail(400, "Missing $name")

    // The account of the token in the Authorization header, which must be the user the body names.
    private fun Call.user(idField: String = "userId", nameField: String = "username"): Account {
        val account = tokens[exchange.requestHeaders.getFirst("Authorization")]
        if (account == null || account.id != text(idField) || account.username != text(nameField))
            throw Fail(401, "Not logged in")
        return account
    }

    // A call of GameStub, made as the logged-in user the body names.
    private fun game(handler: (String, String, JsonObject) -> Any): (Call) -> Any =
        { call -> call.user().let { handler(it.id, it.username, call.body) } }

    private fun register(call: Call): Any {
        val username = call.text("username")
        if (username.isBlank()) throw Fail(400, "Empty user name")
        if (username in accounts) throw Fail(409, "User name already taken")
        val question = listOf("cat", "dog").random()
        val (asked, others) = (1..PICTURES).shuffled().partition { shows(it) == question }
        val count = (2..5).random()
        val images = (asked.take(count) + others.take(CHECK_SIZE - count)).shuffled()
        val requestId = UUID.randomUUID().toString()
        checks[requestId] = Check(username, call.text("password"), question, images)
        return mapOf("requestId" to requestId, "question" to question, "images" to images)
    }

    // The registration becomes an account when exactly the pictures showing the asked animal are
    // marked; either way the check is used up.
    private fun noRobot(call: Call): Any {
        val check = checks.remove(call.text("requestId")) ?: throw Fail(404, "No such registration")
        val answer = call.body["answer"]?.asJsonArray?.map { it.asBoolean }
        if (answer != check.images.map { shows(it) == check.question }) throw Fail(403, "Wrong answer, please register again")
        if (check.username in accounts) throw Fail(409, "User name already taken")
        val account = Account((++lastUserId).toString(), check.username, check.password)
        accounts[account.username] = account
        return mapOf("id" to account.id, "username" to account.username)
    }

    private fun login(call: Call): Any {
        val account = accounts[call.text("username")]
        if (account == null || account.password != call.text("password")) throw Fail(401, "Wrong user name or password")
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        call.exchange.responseHeaders.add("Authorization", token)
        return mapOf("id" to account.id, "username" to account.username)
    }

    private fun logout(call: Call): Any {
        call.user()
        tokens.remove(call.exchange.requestHeaders.getFirst("Authorization"))
        return emptyMap<String, Any>()
    }

    private fun deactivate(call: Call): Any {
        val account = call.user()
        accounts.remove(account.username)
        tokens.values.removeAll { it == account }
        inboxes.remove(account.id)
        return emptyMap<String, Any>()
    }

    // The other logged-in players.
    private fun players(call: Call): Any {
        val account = call.user()
        val users = tokens.values.distinct().filter { it != account }
        return mapOf("users" to users.map { mapOf("id" to it.id, "username" to it.username) })
    }

    // The message waits in the receiver's inbox until the receiver fetches it.
    private fun send(call: Call): Any {
        val sender = call.user("senderId", "senderName")
        val receiver = accounts[call.text("receiverName")]?.takeIf { it.id == call.text("receiverId") }
            ?: throw Fail(404, "No such user")
        inboxes.getOrPut(receiver.id) { mutableListOf() } += mapOf(
            "senderId" to sender.id, "senderName" to sender.username,
            "receiverId" to receiver.id, "receiverName" to receiver.username,
            "message" to call.text("message"), "createdAt" to System.currentTimeMillis()
        )
        return emptyMap<String, Any>()
    }

    // Hands over the waiting messages once: they leave the inbox.
    private fun receive(call: Call): Any = mapOf("messages" to (inboxes.remove(call.user().id) ?: emptyList()))

    companion object {
        const val VERSION = "1.0"
        const val PICTURES = 38
        const val CHECK_SIZE = 8

        // What picture n (R.raw.image<n>) shows: 1 to 19 a cat, the others a dog.
        fun shows(picture: Int) = if (picture <= 19) "cat" else "dog"
    }
}
