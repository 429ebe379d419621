/*
 * Declares the account and chat endpoints as Retrofit suspend POST calls that return the raw
 * Response. Registration, the no-robot answer and login go without a token, while logout,
 * deactivation and the chat calls send it in the Authorization header. Registering answers with a
 * no-robot check, and the marked pictures then go to norobot under the requestId that the check
 * carried.
 */
package com.solnolia.android.network.user

import com.solnolia.android.network.user.requests.DeleteUserRequest
import com.solnolia.android.network.user.requests.LoginRequest
import com.solnolia.android.network.user.requests.LogoutRequest
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.network.user.requests.RegistrationRequest
import com.solnolia.android.network.user.responses.DeleteUserResponse
import com.solnolia.android.network.user.responses.LoginResponse
import com.solnolia.android.network.user.responses.LogoutResponse
import com.solnolia.android.network.user.responses.NoRobotResponse
import com.solnolia.android.network.user.responses.RegistrationResponse
import com.solnolia.multiplayer_engine.requests.PlayersListRequest
import com.solnolia.multiplayer_engine.requests.ReceiveChatMessagesRequest
import com.solnolia.multiplayer_engine.requests.SendChatMessageRequest
import com.solnolia.multiplayer_engine.responses.PlayersListResponse
import com.solnolia.multiplayer_engine.responses.ReceiveChatMessagesResponse
import com.solnolia.multiplayer_engine.responses.SendChatMessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The account and chat calls. The token that login returns in its Authorization header goes back
 * in that header on every call made as a logged-in user.
 */
interface PlanesUserApi {
    /**
     * Takes no token; the body of a successful answer has the user's id and name.
     */
    @POST("user/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("user/logout")
    suspend fun logout(@Header("Authorization") authorization: String, @Body request: LogoutRequest): Response<LogoutResponse>

    /**
     * Deactivates the account of the user named in the body.
     */
    @POST("user/deactivate")
    suspend fun deactivateUser(@Header("Authorization") authorization: String, @Body request: DeleteUserRequest): Response<DeleteUserResponse>

    /**
     * Answers with the no-robot check that norobot must then pass.
     */
    @POST("user/register")
    suspend fun register(@Body request: RegistrationRequest): Response<RegistrationResponse>

    /**
     * Sends the marked pictures under the requestId that register returned; the answer body has no
     * fields.
     */
    @POST("user/norobot")
    suspend fun norobot(@Body request: NoRobotRequest): Response<NoRobotResponse>

    /**
     * Lists the players that the chat screen shows.
     */
    @POST("chat/players")
    suspend fun getPlayersList(@Header("Authorization") authorization: String, @Body request: PlayersListRequest): Response<PlayersListResponse>

    /**
     * Returns the messages sent to the user, and the caller stores each one locally.
     */
    @POST("chat/receive")
    suspend fun getChatMessages(@Header("Authorization") authorization: String, @Body request: ReceiveChatMessagesRequest): Response<ReceiveChatMessagesResponse>

    @POST("chat/send")
    suspend fun sendChatMessage(@Header("Authorization") authorization: String, @Body request: SendChatMessageRequest): Response<SendChatMessageResponse>
}
