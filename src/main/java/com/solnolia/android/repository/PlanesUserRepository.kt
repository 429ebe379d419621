/*
 * Turns each account and multiplayer call on the injected PlanesUserApi into a DataOrError, so
 * callers get data or a message instead of an HTTP response or a thrown exception. Every method
 * follows the same path. It sends the request inside try and returns the exception's message if
 * sending fails. On success it returns the body. Otherwise it reads the error body's "message"
 * field into a text that also carries the status code. Login is the one call that builds its own
 * result, joining body fields with the Authorization header, while the other methods that take an
 * authorization string pass it unchanged to the API.
 */
package com.solnolia.android.repository

import com.google.gson.JsonParser
import com.solnolia.android.data.DataOrError
import com.solnolia.android.network.user.PlanesUserApi
import com.solnolia.android.network.user.requests.DeleteUserRequest
import com.solnolia.android.network.user.requests.LoginRequest
import com.solnolia.android.network.user.requests.LogoutRequest
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.network.user.requests.RegistrationRequest
import com.solnolia.android.network.user.responses.DeleteUserResponse
import com.solnolia.android.network.user.responses.LoginResponseWithAuthorization
import com.solnolia.android.network.user.responses.LogoutResponse
import com.solnolia.android.network.user.responses.NoRobotResponse
import com.solnolia.android.network.user.responses.RegistrationResponse
import com.solnolia.multiplayer_engine.requests.PlayersListRequest
import com.solnolia.multiplayer_engine.requests.ReceiveChatMessagesRequest
import com.solnolia.multiplayer_engine.requests.SendChatMessageRequest
import com.solnolia.multiplayer_engine.responses.PlayersListResponse
import com.solnolia.multiplayer_engine.responses.ReceiveChatMessagesResponse
import com.solnolia.multiplayer_engine.responses.SendChatMessageResponse

import javax.inject.Inject

/**
 * Keeps no state of its own besides api, so no call depends on the order of the others.
 */
class PlanesUserRepository @Inject constructor(
    private val api: PlanesUserApi
) {

    suspend fun login(username: String, password: String): DataOrError<LoginResponseWithAuthorization> {
        // Any exception thrown while sending, such as a failed connection, ends the call here with
        // only the exception's message set; every result built in this class passes false as its
        // second argument.
        val response = try {
            api.login(LoginRequest(username, password))
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (!response.isSuccessful) {
            // A failed response with no error body skips this block and falls through to the
            // all-null result at the end.
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                // The error body is a JSON object with a string "message" field, for example
                // {"message":"Invalid password"}. A body of any other shape, such as a
                // gateway's error page, gives the response's status text instead.
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                // With the body from the example above and status 401, this gives "Error Invalid
                // password with status code 401".
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }

        } else {
            // Requires the body to carry both m_Id and m_Username and the response to carry an
            // Authorization header; if any is absent, the !! assertions throw from login itself
            // instead of returning an error result, because only the API call sits inside the try.
            val loginResponseWithAuthorization = LoginResponseWithAuthorization(
                m_Id = response.body()?.m_Id!!,
                m_Username = response.body()?.m_Username!!,
                auth_token = response.headers()["Authorization"]!!
            )
            return DataOrError(loginResponseWithAuthorization, false, null)
        }

        // Reached only when the server refused the request and sent no error body, so callers get
        // neither data nor a reason.
        return DataOrError(null, false, null)
    }

    /**
     * Sends the given authorization value as is, alongside a body naming the user to log out, and
     * maps the outcome like login except that a success returns the parsed body.
     */
    suspend fun logout(
        authorization: String,
        username: String,
        userid: String
    ): DataOrError<LogoutResponse> {

        val response = try {
            // LogoutRequest takes the user id first and the name second, the reverse of this
            // method's parameter order.
            api.logout(authorization, LogoutRequest(userid, username))
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            // A successful response with an empty body yields null data and no message, the same
            // shape as the fallback at the end.
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                // Falls back to the status text when the error body is not a JSON object with a
                // string "message" field.
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }

        return DataOrError(null, false, null)
    }

    /**
     * Goes to the API's deactivateUser call, passing the user id before the name as logout does.
     */
    suspend fun deleteUser(
        authorization: String,
        username: String,
        userid: String
    ): DataOrError<DeleteUserResponse> {

        val response = try {
            // Whatever the server does on deactivation, this method reports it only through the
            // body or error text.
            api.deactivateUser(authorization, DeleteUserRequest(userid, username))
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }
        return DataOrError(null, false, null)
    }

    /**
     * Needs no authorization, like login; the name and password go straight into the request body.
     */
    suspend fun register(username: String, password: String): DataOrError<RegistrationResponse> {

        val response = try {
            api.register(RegistrationRequest(username, password))
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }
        return DataOrError(null, false, null)
    }

    /**
     * Forwards the caller's request unchanged and handles the response with the same rules as
     * register.
     */
    suspend fun noRobotRequest(request: NoRobotRequest): DataOrError<NoRobotResponse> {

        val response = try {
            api.norobot(request)
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }
        return DataOrError(null, false, null)
    }

    /**
     * The request object is built by the caller and passed through untouched; only the response
     * handling lives here.
     */
    suspend fun getPlayersList(
        authorization: String,
        request: PlayersListRequest
    ): DataOrError<PlayersListResponse> {
        val response = try {
            api.getPlayersList(authorization, request)
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }

        return DataOrError(null, false, null)
    }

    /**
     * Fetches chat messages with the caller's authorization; the result keeps the usual rules,
     * with a null body on an empty success.
     */
    suspend fun getChatMessages(
        authorization: String,
        request: ReceiveChatMessagesRequest
    ): DataOrError<ReceiveChatMessagesResponse> {
        val response = try {
            api.getChatMessages(authorization, request)
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }
        return DataOrError(null, false, null)
    }

    /**
     * Sends one chat message; a failure while sending surfaces only as the exception's message.
     */
    suspend fun sendChatMessage(
        authorization: String,
        request: SendChatMessageRequest
    ): DataOrError<SendChatMessageResponse> {
        val response = try {
            api.sendChatMessage(authorization, request)
        } catch (exception: Exception) {
            return DataOrError(null, false, exception.message)
        }

        if (response.isSuccessful) {
            return DataOrError(response.body(), false, null)
        } else {
            response.errorBody()?.let { errorBody ->
                val json = errorBody.string()
                val value = runCatching { JsonParser.parseString(json).asJsonObject["message"].asString }.getOrDefault(response.message())
                val errorMessage = "Error $value with status code ${response.code()}"
                return DataOrError(null, false, errorMessage)
            }
        }
        // As in every method here, this line runs only for an unsuccessful response that had no
        // error body.
        return DataOrError(null, false, null)
    }

}
